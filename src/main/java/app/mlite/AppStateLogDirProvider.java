package app.mlite;

/**
 * The state record of the app-state log written under the app's "state_logs" directory.
 */
public final class AppStateLogDirProvider extends AbstractAppStateRecord {
}
