package app.mlite;

/** The media settings that a ContextBundle2 carries. */
public final class MediaConfig {
}
