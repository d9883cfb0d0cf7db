/*
 * Static wrappers that return a StatFs's available and total byte counts.
 */
package app.mlite;

import android.os.StatFs;

public final class StorageStats {
    public static long getAvailableBytes(StatFs statFs) {
        return statFs.getAvailableBytes();
    }

    public static long getTotalBytes(StatFs statFs) {
        return statFs.getTotalBytes();
    }
}
