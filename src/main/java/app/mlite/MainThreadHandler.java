package app.mlite;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main thread, for work that is posted there, now or later. */
public final class MainThreadHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadHandler() {
    }
}
