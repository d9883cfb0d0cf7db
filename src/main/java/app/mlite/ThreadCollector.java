package app.mlite;

import java.util.HashSet;

/** A set of thread keys (callers lock on it when it is shared between threads). */
public final class ThreadCollector extends HashSet<String> {
    public ThreadCollector() {
    }

    public ThreadCollector(int capacity) {
        super(capacity);
    }
}
