/*
 * A static flag records the first pre-create pass; each gate holds a tracker only when an
 * experiment flag is on.
 */
package app.mlite;

public final class ColdStartGate {
    public static boolean preCreateDone = false;
    public final NoOpHolder tracker;

    public ColdStartGate()
    {
        this.tracker = ExperimentConfig.getInstance().getBoolean(1, (short) -32648, false) ? new NoOpHolder() : null;
    }
}
