/*
 * Relays each foreground change to every listener of its factory, in array order.
 */
package app.mlite;

public final class CompositeListener implements LifecycleListener {
    public final CompositeFactory factory;

    public CompositeListener(CompositeFactory compositeFactory) {
        this.factory = compositeFactory;
    }

    @Override // app.mlite.LifecycleListener
    public final void onForegroundChanged(boolean z) {
        int i = 0;
        while (true) {
            // The array is re-read on each pass, and a listener that throws stops delivery to the
            // rest.
            LifecycleListener[] foregroundListenerArr = this.factory.listeners;
            if (i < foregroundListenerArr.length) {
                foregroundListenerArr[i].onForegroundChanged(z);
                i++;
            } else {
                return;
            }
        }
    }
}
