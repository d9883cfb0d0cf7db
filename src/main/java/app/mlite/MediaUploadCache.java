package app.mlite;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Results of finished media uploads, by the send that made them, so that sending the same media
 * again reuses the uploaded media id. Entries expire {@link #expiryMs} after their send started.
 */
public final class MediaUploadCache {
    /** One day. */
    public static final long expiryMs = 86400000L;

    private static final MediaUploadCache instance = new MediaUploadCache();

    public final Map<MediaSendKey, MediaUploadResult> entries = new HashMap<>();

    private MediaUploadCache() {
    }

    public static MediaUploadCache getInstance() {
        return instance;
    }

    /** Drops every entry whose uploaded media id is {@code mediaId}. */
    public synchronized void removeRecord(String mediaId) {
        Iterator<MediaUploadResult> it = entries.values().iterator();
        while (it.hasNext()) {
            if (mediaId.equals(it.next().mediaId)) {
                it.remove();
            }
        }
    }
}
