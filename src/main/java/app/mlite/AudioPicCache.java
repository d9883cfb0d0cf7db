package app.mlite;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloaded thread pictures by thread key. collector holds the keys of the threads whose picture
 * is still being downloaded; a stored or failed download leaves it.
 */
public final class AudioPicCache {
    public final ThreadCollector collector = new ThreadCollector();
    public final Map<String, ImageAttachment> pictures = new HashMap<>();

    public void put(long threadId, String threadKey, String name, ImageAttachment picture) {
        synchronized (this.collector) {
            this.collector.remove(threadKey);
        }
        synchronized (this.pictures) {
            this.pictures.put(threadKey, picture);
        }
        Logger.logDebugWithTwoArgs("ThreadPicDownloadManager", "Downloaded thread(%s, %d) pic", name, threadId);
    }
}
