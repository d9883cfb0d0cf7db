package app.mlite;

/** The media item that a picker cell shows. */
public final class MediaItemEntry {
    public MediaItem item;
}
