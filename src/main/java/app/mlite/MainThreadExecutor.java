/*
 * Executor that posts each runnable to a handler on the main looper, so tasks run later, in
 * posting order, on the main thread.
 */
package app.mlite;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler;

    public MainThreadExecutor() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
