package app.mlite;

import android.os.Looper;

/** Checks of the thread that a call runs on. */
public final class ThreadChecker {
    private ThreadChecker() {
    }

    /** Throws unless the caller runs on the main (UI) thread. */
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread, not on "
                    + Thread.currentThread().getName());
        }
    }
}
