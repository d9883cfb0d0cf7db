package app.mlite;

/**
 * A compiled write on the app's database, ready to run once its values are bound.
 */
public interface ContentUpdater {
    void execute();

    default void run() {
        execute();
    }
}
