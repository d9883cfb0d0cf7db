/*
 * Reads the system's low-memory flag from a fresh ActivityManager memory snapshot on each call.
 */
package app.mlite;

import android.app.ActivityManager;
import android.content.Context;

/** Whether the system considers itself low on memory. */
public final class LowMemoryCheck {
    private LowMemoryCheck() {
    }

    public static boolean isLowMemory() {
        ActivityManager activityManager = (ActivityManager) AppContextProvider.get().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills info in place, so lowMemory is read only afterwards.
        activityManager.getMemoryInfo(info);
        return info.lowMemory;
    }
}
