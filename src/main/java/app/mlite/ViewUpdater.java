/*
 * Single refresh hook. SeenHeadsViewFactory returns no-op, animated or static implementations.
 */
package app.mlite;

public interface ViewUpdater {
    void refresh();
}
