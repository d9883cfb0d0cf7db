package app.mlite;

/**
 * Keeps the start requests of a start-up state machine.
 */
public final class StartTracker {
    public final StartRecords records;

    public StartTracker(SparseObjectArray starts) {
        this.records = new StartRecords(starts);
    }
}
