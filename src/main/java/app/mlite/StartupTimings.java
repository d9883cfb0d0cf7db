package app.mlite;

/**
 * Start-up times of the process: the application start and the cold-start stamp.
 */
public final class StartupTimings {
    public ApplicationStartInfo applicationStartInfo;
    public final StartupTimer coldStartTimer = new StartupTimer();
}
