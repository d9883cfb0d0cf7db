/*
 * Wraps the byte-count StatFs getters, which DiskSpace calls only on SDK 18 and above.
 */
package app.mlite;

import android.os.StatFs;

/**
 * StatFs compatibility for SDK 18.
 */
public final class StatFsCompat2 {
  public static long getAvailableBytes(StatFs stats) {
    return stats.getAvailableBytes();
  }

  public static long getTotalBytes(StatFs stats) {
    return stats.getTotalBytes();
  }
}
