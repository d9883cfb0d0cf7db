/*
 * Returns total device RAM from MemoryInfo.totalMem, a field added in API 16.
 */
package app.mlite;

import android.app.ActivityManager;

public final class MemoryInfoHelper {
	public static long getTotalMemory(ActivityManager.MemoryInfo memInfo) {
		return memInfo.totalMem;
	}
}
