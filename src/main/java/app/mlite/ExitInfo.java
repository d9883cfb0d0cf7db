/*
 * Looks up the system's most recent exit record for a named process of this app and copies its
 * fields into a plain object. Returns null before API 30, for a null name, or when no record
 * matches.
 */
package app.mlite;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * The system's record of how a process of this app last ended (Android 11 and later).
 */
public final class ExitInfo {
    public int pid;
    public int importance;
    public String description;
    public int reason;
    public int status;
    public long timestamp;
    public boolean lmkSupported;

    /** Returns the latest exit record of the named process, or null when there is none. */
    public static ExitInfo getExitInfo(Context context, String processName) {
        // getHistoricalProcessExitReasons exists only from API 30.
        if (Build.VERSION.SDK_INT < 30 || processName == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        // A null package means this app's own, and zero pid and max mean every process and all
        // kept records. The list comes newest first, so the first match is the latest exit.
        List<ApplicationExitInfo> infos = am.getHistoricalProcessExitReasons(null, 0, 0);
        for (ApplicationExitInfo info : infos) {
            if (processName.equals(info.getProcessName())) {
                ExitInfo exitInfo = new ExitInfo();
                exitInfo.pid = info.getPid();
                exitInfo.importance = info.getImportance();
                exitInfo.description = info.getDescription();
                exitInfo.reason = info.getReason();
                exitInfo.status = info.getStatus();
                exitInfo.timestamp = info.getTimestamp();
                exitInfo.lmkSupported = ActivityManager.isLowMemoryKillReportSupported();
                return exitInfo;
            }
        }
        return null;
    }
}
