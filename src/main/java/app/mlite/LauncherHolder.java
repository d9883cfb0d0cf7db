package app.mlite;

/** Gives the launcher that opens the app's screens. */
public final class LauncherHolder {
    public static final LauncherHolder INSTANCE = new LauncherHolder();

    public ActivityLauncherRegistry.Launcher getLauncher() {
        return ActivityLauncherRegistry.instance.getLauncher();
    }
}
