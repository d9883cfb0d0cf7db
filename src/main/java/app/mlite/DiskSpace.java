package app.mlite;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

/** Holds disk space available/total. */
public final class DiskSpace {
  /**
   * @return Number of bytes available at data directory.
   */
  public static long getAvailableDiskBytes() {
    String path = Environment.getDataDirectory().getPath();
    StatFs stats = new StatFs(path);
    long available;
    // Before SDK 18, computed as block size times available blocks, both widened to long so the
    // product cannot overflow int.
    if (Build.VERSION.SDK_INT >= 18) {
      available = StatFsCompat2.getAvailableBytes(stats);
    } else {
      available = ((long) stats.getBlockSize()) * ((long) stats.getAvailableBlocks());
    }

    // never report a negative amount
    return Math.max(0, available);
  }

  /**
   * @return Number of bytes available at data directory.
   */
  public static long availableBytes() {
    return getAvailableDiskBytes();
  }

  // 1 means the total has not been read yet
  public static long cachedTotalBytes = 1;

  /**
   * @return Total number of bytes of data partition.
   */
  public synchronized static long getTotalDiskBytes() {
    // Synchronized so the first read and the cache store happen once per caller at a time; the
    // total is then reused.
    if (cachedTotalBytes != 1) {
      return cachedTotalBytes;
    }

    String path = Environment.getDataDirectory().getPath();
    StatFs stats = new StatFs(path);
    long totalBytes;
    if (Build.VERSION.SDK_INT >= 18) {
      totalBytes = StatFsCompat2.getTotalBytes(stats);
    } else {
      totalBytes = ((long) stats.getBlockSize()) * ((long) stats.getBlockCount());
    }

    cachedTotalBytes = totalBytes;
    return cachedTotalBytes;
  }
}
