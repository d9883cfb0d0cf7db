package app.mlite;

import android.content.Context;
import android.os.health.HealthStats;
import android.os.health.SystemHealthManager;
import android.util.Pair;

public final class HealthStatsReader {

  // Reads the ANR and crash counts of the given process from the Android health stats.
  public static Pair<Long, Long> readHealthPair(Context appContext,
      String processName) {
    // getSystemService may return null; a null manager fails at takeMyUidSnapshot with a
    // NullPointerException, which the SecurityException handler below does not catch.
    SystemHealthManager manager =
        appContext.getSystemService(SystemHealthManager.class);

    try {
      HealthStats healthStats = manager.takeMyUidSnapshot();

      // 10014: per-process stats of this uid
      if (!healthStats.hasStats(10014)) {
        return null;
      }

      // Null when this uid has no entry for processName; the caller then gets null rather than
      // zero counts.
      HealthStats procStats = healthStats.getStats(10014).get(processName);
      if (procStats == null) {
        return null;
      }

      // 30005: ANR count, 30004: crash count
      long anrCount = procStats.hasMeasurement(30005) ?
          procStats.getMeasurement(30005) : 0;
      // A missing measurement counts as zero, so a pair of zeros can mean either none recorded or
      // none happened.
      long crashCount = procStats.hasMeasurement(30004) ?
          procStats.getMeasurement(30004) : 0;

      final Pair<Long, Long> result = new Pair<Long, Long>(anrCount, crashCount);
      return result;
    } catch (SecurityException e) {
      // Only SecurityException is swallowed here; any other runtime failure propagates to the
      // caller.
      Logger.error("AppStateLoggerThread", "Unable to retrieve health stats", e);
    }
    return null;
  }
}
