package app.mlite;

/** A photo or video from the device's media store, as the picker grid shows it. */
public class MediaItem implements MediaViewHost {
    public final long mediaId;
    public final String path;
    public final String mimeType;
    public final int width;
    public final int height;
    public final int orientation;
    /** When the media was taken, in milliseconds since the epoch. */
    public final long timeCreated;
    /** Path of the thumbnail file; null until looked up, "" when there is none. */
    public String thumbnailPath;
    /** Volume at which a video item plays, from 0 (muted) to 1 (full). */
    public float volume = 1.0f;
    /** The author of a story item (the person whose conversation a reply goes to). */
    public long userId;
    /** The player of a video story while its page plays it; empty otherwise. */
    public final java.util.concurrent.atomic.AtomicReference<StoryPlayback> playbackHolder = new java.util.concurrent.atomic.AtomicReference<>();

    public MediaItem(long mediaId, String path, String mimeType, int width, int height, int orientation, long timeCreated) {
        this.mediaId = mediaId;
        this.path = path;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.timeCreated = timeCreated;
    }

    public long getUserId() {
        return userId;
    }

    /** The item's id (a story's id for a story item). */
    public long getItemId() {
        return mediaId;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** Items are the same when they are the same media store entry. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) obj;
        return this.mediaId == other.mediaId && java.util.Objects.equals(this.path, other.path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.mediaId, this.path);
    }
}
