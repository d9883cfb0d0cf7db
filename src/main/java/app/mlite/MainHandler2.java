package app.mlite;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler (both names are the same handler).
 */
public final class MainHandler2 {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler instance = handler;

    private MainHandler2() {
    }
}
