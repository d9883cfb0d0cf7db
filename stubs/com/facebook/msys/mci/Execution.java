// Stand-in for outside code (msys): the engine's execution contexts (serial task queues); context 0 is the main thread.
package com.facebook.msys.mci;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Execution {
    public static final int MAIN_CONTEXT = 0;

    private static final ThreadLocal<Integer> CURRENT = new ThreadLocal<>();
    private static final Map<Integer, Executor> EXECUTORS = new HashMap<>();

    private Execution() {
    }

    /** The queues are made on first use, so the stand-in is always initialized. */
    public static void assertInitialized() {
    }

    /** The execution context the calling thread runs, or null outside every context. */
    public static Object nativeGetExecutionContext() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return MAIN_CONTEXT;
        }
        return CURRENT.get();
    }

    /**
     * Queues the runnable on the given execution context. Tasks of one context run one at a time
     * in the order queued; the priority orders nothing more here.
     */
    public static void executeAsyncWithPriority(Runnable runnable, int priority, int executionContext) {
        executorFor(executionContext).execute(runnable);
    }

    private static synchronized Executor executorFor(int context) {
        Executor executor = EXECUTORS.get(context);
        if (executor == null) {
            if (context == MAIN_CONTEXT) {
                Handler handler = new Handler(Looper.getMainLooper());
                executor = handler::post;
            } else {
                ExecutorService service = Executors.newSingleThreadExecutor(r -> {
                    Thread thread = new Thread(() -> {
                        CURRENT.set(context);
                        r.run();
                    }, "msys-context-" + context);
                    thread.setDaemon(true);
                    return thread;
                });
                executor = service;
            }
            EXECUTORS.put(context, executor);
        }
        return executor;
    }
}
