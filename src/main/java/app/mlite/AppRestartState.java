package app.mlite;

/**
 * Whether the app is restarting itself (set just before the restart intent is sent).
 */
public final class AppRestartState {
    public static volatile boolean restarting;

    private AppRestartState() {
    }
}
