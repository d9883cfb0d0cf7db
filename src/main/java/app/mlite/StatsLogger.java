package app.mlite;

/** Logs power-stats sessions: the event writer and what records a session into its event. */
public final class StatsLogger {
    public final LogMetricsBuilder sessionRecorder;
    public final StatsWriter eventLogger;

    public StatsLogger(LogMetricsBuilder sessionRecorder, StatsWriter eventLogger) {
        this.sessionRecorder = sessionRecorder;
        this.eventLogger = eventLogger;
    }
}
