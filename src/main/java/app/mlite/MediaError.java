package app.mlite;

/** An error that a media player reports to its listeners. */
public final class MediaError {
}
