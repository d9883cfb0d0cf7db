package app.mlite;

/**
 * Records which screen the user is on: each shown screen is written to the debug log and kept as
 * the current one.
 */
public final class ScreenLogger {
    private static final ScreenLogger instance = new ScreenLogger();
    public volatile String currentScreen;

    private ScreenLogger() {
    }

    public static ScreenLogger get() {
        return instance;
    }

    public void logScreen(String screen) {
        currentScreen = screen;
        Logger.logDebugTagged("Screen", screen);
    }
}
