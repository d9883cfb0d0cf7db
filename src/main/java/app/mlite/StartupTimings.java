package app.mlite;

/**
 * Start-up times of the process: the application start, the cold-start stamp and the pending
 * activity launches.
 */
public final class StartupTimings {
    public ApplicationStartInfo applicationStartInfo;
    public final StartupTimer coldStartTimer = new StartupTimer();
    /** Set once an activity has been pre-created in this process. */
    public boolean preCreateSeen;
    /** What started each pending activity launch, by request id. */
    public final SparseObjectArray pendingStartInfos = new SparseObjectArray();
}
