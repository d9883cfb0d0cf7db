/*
 * Fills the caller's MemoryInfo from the ActivityManager, then copies the total, available and
 * low-memory values into the AppState.
 */
package app.mlite;

import android.app.ActivityManager;

import com.facebook.analytics.appstatelogger.AppState;

/** Copies the device's memory figures into the app state. */
public final class MemoryInfoCompat {
    public static void populateFrom(ActivityManager activityManager, ActivityManager.MemoryInfo memoryInfo,
            AppState appState) {
        // With no ActivityManager, both memoryInfo and appState stay unchanged.
        if (activityManager == null) {
            return;
        }
        activityManager.getMemoryInfo(memoryInfo);
        appState.totalMemory = memoryInfo.totalMem;
        appState.availableMemory = memoryInfo.availMem;
        appState.lowMemory = memoryInfo.lowMemory;
    }
}
