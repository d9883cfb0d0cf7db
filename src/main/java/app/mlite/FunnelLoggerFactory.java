package app.mlite;

/** The app's funnel logger; both fields are the same logger. */
public final class FunnelLoggerFactory {
    public static final FunnelLogger funnelLogger = new FunnelLogger();
    public static final FunnelLogger instance = funnelLogger;

    private FunnelLoggerFactory() {
    }
}
