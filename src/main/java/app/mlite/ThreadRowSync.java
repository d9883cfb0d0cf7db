package app.mlite;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Checks, off the main thread, whether a conversation has its row in the threads table. */
public final class ThreadRowSync {
    private ThreadRowSync() {
    }

    /** Tells the callback on the main thread whether the thread (id threadId) is stored. */
    public static void verifyThreadRowExists(String threadId, ThreadKey threadKey, RowExistsCallback callback) {
        BackgroundExecutors.executor.execute(() -> {
            boolean exists = threadRowExists(threadKey);
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(exists));
        });
    }

    public static boolean threadRowExists(ThreadKey threadKey) {
        try (Cursor cursor = DatabaseProvider.instance.getDatabase().rawQuery(
                "SELECT 1 FROM threads WHERE thread_key = ?", new String[]{threadKey.key})) {
            return cursor.moveToFirst();
        }
    }
}
