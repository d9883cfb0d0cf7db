/*
 * On each event, notifies every connectivity observer held by the registry.
 */
package app.mlite;

import java.util.List;

public final class RegistryEventListener implements JobTask {
    public final ListenerRegistry registry;

    public RegistryEventListener(ListenerRegistry listenerRegistry) {
        this.registry = listenerRegistry;
    }

    @Override
    public final void onEvent(Labeled labeled) {
        List<ConnectivityObserver> list = ((ObserverList) this.registry).observers;
        ConnectivityObserver[] array;
        // Copies the list under its lock and calls the observers outside it, so an observer can
        // add or remove itself without the lock being held during callbacks.
        synchronized (list) {
            array = (ConnectivityObserver[]) list.toArray(new ConnectivityObserver[list.size()]);
        }
        for (ConnectivityObserver observer : array) {
            observer.onConnectivityChanged();
        }
    }
}
