package app.mlite;

/** Process-wide switches for how the app's screens start. */
public final class LaunchFlags {
    /**
     * When true, the main screen opens without first checking for a signed-in user (the login
     * screen is not launched from it). False unless a launcher sets it.
     */
    public static volatile boolean skipMainLoginCheck;

    private LaunchFlags() {
    }
}
