/*
 * Holds one CounterManager for the whole process, created when this class loads.
 */
package app.mlite;

/** Holds the process-wide CounterManager. */
public final class CounterRegistry {
    private static final CounterManager INSTANCE = new CounterManager();

    private CounterRegistry() {
    }

    public static CounterManager getInstance() {
        return INSTANCE;
    }
}
