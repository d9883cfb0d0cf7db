/*
 * Mutable pair of a layout record and a runnable, with no behavior.
 */
package app.mlite;

public final class PendingTask {
    public LayoutInfo layoutInfo;
    public Runnable task;
}
