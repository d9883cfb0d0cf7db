/*
 * Builds a send_bug_report event from the shared tag. Only if logging is enabled for it, adds the
 * optional source and a rejected flag set to true, then sends it.
 */
package app.mlite;

/** Logs that a bug report was rejected. */
public final class BugReportLogger {

    public static final AnalyticsEvent sendBugReportTag = AnalyticsEvent.create(null, "send_bug_report");

    public static void logRejected(String source) {
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(sendBugReportTag);
        if (event.isEnabled()) {
            if (source != null) {
                event.addString("source", source);
            }
            event.addBoolean("rejected", true);
            event.log();
        }
    }

}
