package app.mlite;

/** Hears when the app comes to the foreground or goes to the background. */
public interface LifecycleListener {
    void onForegroundChanged(boolean inForeground);
}
