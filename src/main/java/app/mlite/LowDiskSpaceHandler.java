package app.mlite;

/** Class lock of the daily cache clear on low disk space (the step runs in DailyTasksLiteJob). */
public final class LowDiskSpaceHandler {
    private LowDiskSpaceHandler() {
    }
}
