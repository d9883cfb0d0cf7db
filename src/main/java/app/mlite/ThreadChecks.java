package app.mlite;

import android.os.Looper;

/** Checks of the thread that a caller runs on. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Throws when called on the main (UI) thread: the work may block on the database. */
    public static void assertNotOnUiThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the UI thread");
        }
    }
}
