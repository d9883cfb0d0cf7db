/*
 * Holds the single ShutdownManager, created when the class loads.
 */
package app.mlite;

/** The process-wide shutdown manager. */
public final class ShutdownManagerHolder {
    public static final ShutdownManager instance = new ShutdownManager();

    private ShutdownManagerHolder() {
    }
}
