package app.mlite;

/** One step that adds its part (threads, memory...) to an error report. */
public interface ReportStage {
    /** The scope of app state that the step reports on. */
    StateScope getState();

    void dispatch(ReportBuilder builder, ReportType type);
}
