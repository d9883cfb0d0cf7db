package com.facebook.systrace;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners when tracing is switched on or off (the watched file changes). */
public final class TraceListenerNotifier {
    /** The kernel file whose changes mean tracing was switched. */
    public static final File watchedFile = new File("/sys/kernel/debug/tracing/tracing_on");

    public final Object lock = new Object();
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
