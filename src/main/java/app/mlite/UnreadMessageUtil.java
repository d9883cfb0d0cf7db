package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.threadview.plugins.core.markread.UnreadMessageUtil$1;

/**
 * Buffers the threads that the user read until they are flushed to the server (UnreadMessageUtil$1,
 * on a background thread). New reads go into the pending buffers; a flush swaps them with the
 * flushing ones under lock.
 */
public final class UnreadMessageUtil {
    public static final Object lock = new Object();
    /** Thread key to the time (ms) up to which it was read. */
    public static ReadStateMap pendingReads = new ReadStateMap();
    public static ReadStateMap flushingReads = new ReadStateMap();
    public static ThreadKeySet pendingThreadKeys = new ThreadKeySet();
    public static ThreadKeySet flushingThreadKeys = new ThreadKeySet();

    private UnreadMessageUtil() {
    }

    /** Marks the thread read up to now; the mark is sent with the flush that this queues. */
    public static void markRead(ThreadKey threadKey) {
        synchronized (lock) {
            pendingReads.put(threadKey, System.currentTimeMillis());
            pendingThreadKeys.add(threadKey);
        }
        BackgroundExecutors.EXECUTOR.execute(new UnreadMessageUtil$1());
    }
}
