package app.mlite;

/**
 * What started each launch request (the launching class and time), by request id.
 */
public final class StartRecords {
    /** The start-up timings' pending start infos, which the started activity takes out. */
    public final SparseObjectArray starts;

    public StartRecords(SparseObjectArray starts) {
        this.starts = starts;
    }

    public void addStart(int requestId, ApplicationStartInfo startInfo) {
        starts.put(requestId, startInfo);
    }
}
