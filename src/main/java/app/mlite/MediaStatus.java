package app.mlite;

/** The state that a media player reports to its listeners when it changes. */
public final class MediaStatus {
}
