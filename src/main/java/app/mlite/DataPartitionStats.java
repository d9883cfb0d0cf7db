/*
 * Reports the available and total byte counts of the data partition through StatFs. API 18 and
 * later use the byte getters, and older versions multiply block count by block size.
 */
package app.mlite;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

public final class DataPartitionStats
{
   // 1L means not computed yet
   public static long cachedTotalBytes = 1L;

   public static long getAvailableDataBytes() {
      final String sDirectory = Environment.getDataDirectory().getPath();
      final StatFs statFs = new StatFs(sDirectory);
      if (Build.VERSION.SDK_INT >= 18) {
         return StatFsCompat.availableBytes(statFs);
      }
      // For example, 1000 available blocks of 4096 bytes give 4,096,000 bytes.
      final long nBlockSize = statFs.getBlockSize();
      final long nBlocks = statFs.getAvailableBlocks();
      return nBlocks * nBlockSize;
   }

   /**
    * Synchronized so that only one thread fills the cache at a time. A real total of exactly 1
    * byte would be recomputed on every call because it equals the sentinel.
    */
   public synchronized static long getTotalDataBytes() {
      if (cachedTotalBytes != 1L) {
         return cachedTotalBytes;
      }
      final String sDirectory = Environment.getDataDirectory().getPath();
      final StatFs statFs = new StatFs(sDirectory);
      long result;
      if (Build.VERSION.SDK_INT >= 18) {
         result = StatFsCompat.totalBytes(statFs);
      } else {
         final long nBlockSize = statFs.getBlockSize();
         final long nBlocks = statFs.getBlockCount();
         result = nBlockSize * nBlocks;
      }
      cachedTotalBytes = result;
      return result;
   }
}
