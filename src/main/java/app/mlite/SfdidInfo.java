package app.mlite;

/** A shared family device id record read from a sibling app: creation time and its two parts. */
public final class SfdidInfo {
    public final long creationTime;
    public final String gp;
    public final String ga;

    public SfdidInfo(long creationTime, String gp, String ga) {
        this.creationTime = creationTime;
        this.gp = gp;
        this.ga = ga;
    }
}
