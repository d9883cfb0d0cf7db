package app.mlite;

import java.util.HashMap;
import java.util.Map;

/**
 * The pictures of notified messages: those ready (with the image) and those whose download was
 * requested, with the elapsed time when each was recorded.
 */
public final class NotificationImageTracker {
    public static final NotificationImageTracker instance = new NotificationImageTracker();

    /** Message id to its ready picture. */
    public final Map<String, ImageAttachment> ready = new HashMap<>();
    /** Message id to the elapsed time its download was requested. */
    public final Map<String, Long> requested = new HashMap<>();
    /** Message id to its thread. */
    public final Map<String, String> threads = new HashMap<>();

    public synchronized void onImageReady(long elapsedTime, String threadId, String messageId, ImageAttachment attachment) {
        requested.remove(messageId);
        ready.put(messageId, attachment);
        threads.put(messageId, threadId);
    }

    public synchronized void onImageRequested(long elapsedTime, String threadId, String messageId) {
        if (!ready.containsKey(messageId)) {
            requested.put(messageId, elapsedTime);
            threads.put(messageId, threadId);
        }
    }
}
