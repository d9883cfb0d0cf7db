package app.mlite;

/** Holds the app's launcher registry. */
public final class Launchers {
    public static final LauncherRegistry registry = new LauncherRegistry();

    private Launchers() {
    }
}
