/*
 * Reads total and available bytes through the StatFs byte getters added in API 18.
 */
package app.mlite;

import android.os.StatFs;

public final class StatFsHelper {
	public static long getAvailableBytes(StatFs statFs) {
		return statFs.getAvailableBytes();
	}

	public static long getTotalBytes(StatFs statFs) {
		return statFs.getTotalBytes();
	}
}
