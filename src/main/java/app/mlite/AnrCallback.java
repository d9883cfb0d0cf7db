package app.mlite;

/** Told when the ANR collector finds the main thread hung; logs it when asked to. */
public final class AnrCallback {
    public final LacrimaConfig config;
    public final boolean log;

    public AnrCallback(LacrimaConfig config, boolean log) {
        this.config = config;
        this.log = log;
    }

    public void onAnrDetected(long blockedMs) {
        if (log) {
            AppLog.warn("lacrima", "Main thread of " + config.appId + " blocked for " + blockedMs + " ms");
        }
    }
}
