package app.mlite;

/** Base of the sources that media is read from. */
public abstract class MediaSourceBase {
}
