package app.mlite;

/**
 * Identifies one requested push token refresh pass.
 */
public final class JobHandle2 {
    public final int jobId;
    public final long requestedAt;

    public JobHandle2(int jobId, long requestedAt) {
        this.jobId = jobId;
        this.requestedAt = requestedAt;
    }
}
