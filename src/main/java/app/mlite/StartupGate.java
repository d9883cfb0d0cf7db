package app.mlite;

/**
 * Opened by ApplicationInitializer when the process start-up has finished.
 */
public final class StartupGate {
    public static boolean notified;
    public static final StartupLatch gate = new StartupLatch();

    private StartupGate() {
    }
}
