package app.mlite;

import android.os.Handler;

/** The handler of the thread that a callback's result is delivered on. */
public final class ThreadHandler {
    public final Handler handler;

    public ThreadHandler(Handler handler) {
        this.handler = handler;
    }
}
