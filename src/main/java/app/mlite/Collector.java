package app.mlite;

/** One source of error-report data, run by the collector manager. */
public interface Collector {
    SessionEventType getType();

    void start();

    /** The clock shared by the passes of one report, or null. */
    Clock2 getExtraData();
}
