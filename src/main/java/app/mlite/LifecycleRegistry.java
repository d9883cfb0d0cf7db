package app.mlite;

import android.os.Looper;

/**
 * The bus on the main looper that tells its listeners when the gatekeeper values have changed
 * (after a fetch), so that state read from them can be read again: the event is the store.
 */
public final class LifecycleRegistry extends MainHandler implements GatekeeperListener {
    public static final LifecycleRegistry instance = new LifecycleRegistry(Looper.getMainLooper());

    private LifecycleRegistry(Looper looper) {
        super(looper);
    }

    @Override
    public void onGatekeepersChanged(GatekeeperStore store) {
        post(store);
    }
}
