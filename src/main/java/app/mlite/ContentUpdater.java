package app.mlite;

/**
 * A compiled write on the app's database, ready to run once its values are bound.
 */
public interface ContentUpdater {
    /** Runs the write; returns how many rows it changed. */
    int execute();

    default void run() {
        execute();
    }
}
