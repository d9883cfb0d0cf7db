package app.mlite;

/** A media item read by the local media loader, with its title and date taken. */
public final class LocalMedia extends MediaItem {
    public final long dateTaken;
    public String title;

    public LocalMedia(long mediaId, String path, String mimeType, int width, int height, int orientation, long dateTaken, String title) {
        super(mediaId, path, mimeType, width, height, orientation, dateTaken);
        this.dateTaken = dateTaken;
        this.title = title;
    }
}
