package app.mlite;

/**
 * Work posted on ApkUpdateState's handler. REFRESH tells the handler's listeners (the open update
 * screen, the sync restarter) that the expiry state may have changed.
 */
public final class ApkExpireRunnables {
    /** The event that the handler's listeners receive (ApkExpiryListener takes it as a labeled event). */
    public static final Event STATE_CHANGED = new StateChanged();

    public static final Runnable REFRESH = new Runnable() {
        @Override
        public void run() {
            ApkUpdateState.getHandler().post(STATE_CHANGED);
        }
    };

    private ApkExpireRunnables() {
    }

    private static final class StateChanged implements Event, Labeled {
    }
}
