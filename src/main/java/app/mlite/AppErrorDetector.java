/*
 * When started, asks the activity manager once for processes in an error state. It keeps those
 * running under this app's uid and writes one critical report for each, with its condition, name,
 * messages and stack trace.
 */
package app.mlite;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Reports the app's processes that the system holds in an error state (crashed or not
 * responding) when the collector starts.
 */
public final class AppErrorDetector extends ReportDetector {
    public final Context context;

    public AppErrorDetector(ReportFileSet files, CollectorManager collectorManager, Context context) {
        super(files, collectorManager);
        this.context = context;
    }

    @Override
    public SessionEventType getType() {
        return SessionEventType.APP_ERROR;
    }

    @Override
    public void start() {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The service can be missing, and the list is null when no process is in error. Either
        // case ends start with no report.
        List<ActivityManager.ProcessErrorStateInfo> errors =
                activityManager == null ? null : activityManager.getProcessesInErrorState();
        if (errors == null) {
            return;
        }
        for (ActivityManager.ProcessErrorStateInfo error : errors) {
            // The list can hold other apps' processes, and only those sharing this process's uid
            // belong to the app.
            if (error.uid != Process.myUid()) {
                continue;
            }
            ReportBuilder report = new ReportBuilder();
            // Any condition other than not-responding is reported as crashed.
            report.put("error_condition",
                    error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                            ? "not_responding" : "crashed");
            report.put("error_process_name", error.processName);
            report.put("error_short_message", error.shortMsg);
            report.put("error_long_message", error.longMsg);
            report.put("error_stack_trace", error.stackTrace);
            write(ReportType.CRITICAL_REPORT, report);
        }
    }
}
