package app.mlite;

/** Settings of a wrapped output stream. */
public final class StreamOptions {
}
