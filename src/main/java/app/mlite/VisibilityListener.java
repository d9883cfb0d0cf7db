/*
 * On each foreground change, updates the global collector flag first and then the shared state's
 * foreground flag and its foreground timer.
 */
package app.mlite;

public final class VisibilityListener implements LifecycleListener {
    public final MutableState state;

    public VisibilityListener(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // app.mlite.LifecycleListener
    public final void onForegroundChanged(boolean z) {
        CollectorGlobals.setForeground(z);
        MutableState mutableState = this.state;
        mutableState.foreground = z;
        mutableState.timer.uponApplicationStateChanged(z);
    }
}
