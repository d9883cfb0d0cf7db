package app.mlite;

/** The media store that a ContextBundle2 carries. */
public final class MediaStore2 {
}
