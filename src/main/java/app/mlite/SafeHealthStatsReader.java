package app.mlite;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.health.HealthStats;
import android.os.health.SystemHealthManager;
import android.util.Pair;

public final class SafeHealthStatsReader {

  // Reads the ANR and crash counts of the given process from the Android health stats.
  // Returns null when the system service has died.
  public static Pair<Long, Long> readHealthPair(Context appContext,
      String processName) {
    // A null service also throws here; being a runtime exception without a DeadObjectException
    // cause, it is rethrown.
    try {
      HealthStats healthStats =
          appContext.getSystemService(SystemHealthManager.class).takeMyUidSnapshot();

      // 10014: per-process stats of this uid
      if (healthStats.hasStats(10014)) {
        // Null when this uid has no entry for processName, giving a null result.
        HealthStats procStats = healthStats.getStats(10014).get(processName);
        if (procStats != null) {
          // 30005: ANR count, 30004: crash count
          long anrCount = procStats.hasMeasurement(30005) ?
              procStats.getMeasurement(30005) : 0;
          // A missing measurement counts as zero.
          long crashCount = procStats.hasMeasurement(30004) ?
              procStats.getMeasurement(30004) : 0;
          return new Pair<Long, Long>(anrCount, crashCount);
        }
      }
    } catch (RuntimeException e) {
      // Only a dead system service is swallowed; SecurityException and others are rethrown, unlike
      // HealthStatsReader.
      if (!(e.getCause() instanceof DeadObjectException)) {
        throw e;
      }
    }
    return null;
  }
}
