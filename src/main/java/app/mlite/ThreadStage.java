package app.mlite;

import java.util.Map;

/** Adds the process's live threads to a report: their count and their names with states. */
public final class ThreadStage extends GlobalStateStage {
    @Override
    public void dispatch(ReportBuilder builder, ReportType type) {
        Map<Thread, StackTraceElement[]> threads = Thread.getAllStackTraces();
        StringBuilder names = new StringBuilder();
        for (Thread thread : threads.keySet()) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(thread.getName()).append(':').append(thread.getState());
        }
        builder.put("thread_count", Integer.toString(threads.size()));
        builder.put("threads", names.toString());
    }
}
