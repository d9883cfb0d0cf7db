package app.mlite;

/**
 * The start-up of one activity instance: its lifecycle state (1 preCreate, 2 start, 3 resume, 4
 * pause, 5 stop, 6 destroy), how warm the process was (a ProcessWarmth value), what started it
 * when known, and the start to use otherwise.
 */
public final class ActivityStartupRecord {
    public final int activityHash;
    public final int startType;
    public final ApplicationStartInfo defaultStartInfo;
    public ApplicationStartInfo startInfo;
    public int state;

    public ActivityStartupRecord(int activityHash, int startType, ApplicationStartInfo defaultStartInfo) {
        this.activityHash = activityHash;
        this.startType = startType;
        this.defaultStartInfo = defaultStartInfo;
    }
}
