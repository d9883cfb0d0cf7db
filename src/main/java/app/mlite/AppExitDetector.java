/*
 * Does its work in early Java init, not in start. On Android 11 and later it reads up to 16 recent
 * exit records of the package and puts each one newer than the stored timestamp into one critical
 * report under numbered keys. It then saves the newest timestamp in the "lacrima" store so later
 * runs skip those exits. start and getExtraData do nothing.
 */
package app.mlite;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Reports how the app's earlier processes ended, as the system recorded it (Android 11 and
 * later): one report with every exit newer than the last one reported.
 */
public final class AppExitDetector implements LacrimaPlugin, Collector {
    private static final String LAST_EXIT_KEY = "last_reported_exit_ms";

    public final Context context;

    public AppExitDetector(Context context) {
        this.context = context;
    }

    @Override
    public void onEarlyJavaInit(LacrimaConfig config) {
        // API 30 added getHistoricalProcessExitReasons, so older releases get no report.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return;
        }
        List<ApplicationExitInfo> exits =
                activityManager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 16);
        ConfigStore store = SharedPrefsProvider.getStore("lacrima");
        // The stored value is 0 on the first run, so every returned exit counts as new.
        long lastReported = store.getLong(LAST_EXIT_KEY, 0L);
        long newest = lastReported;
        ReportBuilder report = new ReportBuilder();
        int count = 0;
        for (ApplicationExitInfo exit : exits) {
            if (exit.getTimestamp() <= lastReported) {
                continue;
            }
            // Keys count kept exits, not list position. For example, with 150 stored and
            // timestamps 300, 200 and 100, the first two become exit_0_ and exit_1_ and the third
            // is skipped.
            String prefix = "exit_" + count + "_";
            report.put(prefix + "reason", Integer.toString(exit.getReason()));
            report.put(prefix + "description", exit.getDescription());
            report.put(prefix + "process_name", exit.getProcessName());
            report.put(prefix + "importance", Integer.toString(exit.getImportance()));
            report.put(prefix + "timestamp_ms", Long.toString(exit.getTimestamp()));
            newest = Math.max(newest, exit.getTimestamp());
            count++;
        }
        if (count == 0) {
            return;
        }
        report.put("asl_session_id", config.getFiles().sessionId);
        report.put("exit_count", Integer.toString(count));
        config.getCollectorManager().report(this, ReportType.CRITICAL_REPORT, report);
        // The timestamp is saved only after the report is handed over, and apply writes it
        // asynchronously.
        store.prefs.edit().putLong(LAST_EXIT_KEY, newest).apply();
    }

    @Override
    public void onEarlyNativeInit(LacrimaConfig config) {
    }

    @Override
    public SessionEventType getType() {
        return SessionEventType.APP_EXIT;
    }

    @Override
    public void start() {
    }

    @Override
    public Clock2 getExtraData() {
        return null;
    }
}
