package app.mlite;

import android.os.StatFs;

public final class StatFsCompat
{
   // See javadoc for StatFs.getTotalBytes()
   public static long totalBytes(final StatFs statFs) {
      // These StatFs methods exist only from API 18, so callers must check the level first.
      return statFs.getTotalBytes();
   }

   // See javadoc for StatFs.getAvailableBytes()
   public static long availableBytes(final StatFs statFs) {
      return statFs.getAvailableBytes();
   }
}
