package app.mlite;

import com.ralteria.mlite.util.media.MediaFileMetadata;

/**
 * Immutable pair of media file metadata and its path.
 */
public final class MediaSendRequest {

    public final MediaFileMetadata metadata;
    public final String path;

    /**
     * The fields are final, but the metadata object itself is not copied.
     */
    public MediaSendRequest(MediaFileMetadata metadata, String path) {
        this.metadata = metadata;
        this.path = path;
    }
}
