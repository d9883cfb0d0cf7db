/*
 * Keeps app state for the app state logger access interface: a foreground flag, a foreground
 * timer, an endpoint and an optional session label.
 */
package app.mlite;

public final class MutableState implements AppStateLoggerAccess {
    public final Endpoint counter = new Endpoint();
    /**
     * Starts false, and VisibilityListener updates it together with the timer.
     */
    public boolean foreground = false;
    public String label;
    public ForegroundTimer timer = new ForegroundTimer(0L);

    public MutableState() {
    }

    @Override // app.mlite.AppStateLoggerAccess
    public final Endpoint getEndpoint() {
        return this.counter;
    }

    @Override // app.mlite.AppStateLoggerAccess
    public final ForegroundTimer getAppStateForegroundTime() {
        return this.timer;
    }

    @Override // app.mlite.AppStateLoggerAccess
    public final String getSessionId() {
        String str = this.label;
        // An unset label is reported as unknown.
        return str == null ? "unknown" : str;
    }

    @Override // app.mlite.AppStateLoggerAccess
    public final boolean isAppInForegroundV1() {
        return this.foreground;
    }

    @Override // app.mlite.AppStateLoggerAccess
    public final boolean isAppInForegroundV2() {
        // Both foreground queries read the same flag.
        return this.foreground;
    }
}
