package app.mlite;

import android.os.Handler;
import android.os.Looper;

/** The shared handler of the main thread. */
public class HandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler MAIN_HANDLER = handler;

    protected HandlerHolder() {
    }
}
