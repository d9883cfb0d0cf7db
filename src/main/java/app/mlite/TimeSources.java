package app.mlite;

/** The clocks of the app. */
public final class TimeSources {
    public static final TimeSource SYSTEM = System::currentTimeMillis;

    private TimeSources() {
    }
}
