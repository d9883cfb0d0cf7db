package app.mlite;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/** Named background threads, each started on first use; handlers post work onto them. */
public final class ThreadHandlerProvider {
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Whether work may go to background threads; when not, callers run it inline. */
    public final boolean threadsEnabled;

    public ThreadHandlerProvider(boolean threadsEnabled) {
        this.threadsEnabled = threadsEnabled;
    }

    public boolean isThreadAvailable() {
        return this.threadsEnabled;
    }

    /** The handler of the thread with this name, starting the thread if needed. */
    public synchronized Handler getHandler(String name) {
        Handler handler = this.handlers.get(name);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
            this.handlers.put(name, handler);
        }
        return handler;
    }
}
