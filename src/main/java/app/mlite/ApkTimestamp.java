/*
 * Reads facts about the app's own package from the PackageManager: a launch intent, the APK file's
 * last-modified time, the data directory, one application flag bit, and whether installs from
 * unknown sources are allowed. It also builds an intent that names the update screen class. Each
 * lookup uses the current package name. Failures in getApkDataDir, isOnExternalStorage and the
 * pre-26 settings read are logged and become null or false. getApkLastModified instead rethrows.
 */
package app.mlite;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;

import java.io.File;

public final class ApkTimestamp {

  /**
   * Zero means not read yet. File.lastModified also gives 0 for a file it can't read, and then the
   * file is read again on every call.
   */
  public static long cachedLastModified = 0;
  @Nullable
  public static Intent getLaunchIntent() {
    Context context = AppContextProvider.get();
    // getLaunchIntentForPackage gives null when the package has no launcher entry, hence
    // @Nullable.
    return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
  }

  /** Opens the app's update screen; the expired-build notification starts it. */
  public static Intent getUpdateIntent() {
    Context context = AppContextProvider.get();
    // Sets only the target component, with no action or flags.
    return new Intent().setClassName(context, "com.ralteria.mlite.update.view.ApkUpdateActivity");
  }

  public static long getApkLastModified() {
    Context context = AppContextProvider.get();
    if (cachedLastModified == 0) {
      try {
        ApplicationInfo applicationInfo =
            context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        cachedLastModified = new File(applicationInfo.sourceDir).lastModified();
      } catch (PackageManager.NameNotFoundException e) {
        // Rethrown unchecked, so callers don't have to declare NameNotFoundException.
        throw new RuntimeException(e);
      }
    }
    return cachedLastModified;
  }
  @Nullable
  public static String getApkDataDir(Context context) {
    PackageManager packageManager = context.getPackageManager();
    String packageName = context.getPackageName();
    PackageInfo packageInfo;
    try {
      packageInfo = packageManager.getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      Logger.logWarningWithCauseFormatted("ApkUtil",
          e,
          "getApkDataDir/Unable to find package info for package %s",
          packageName);
      return null;
    }
    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
    if (applicationInfo == null) {
      Logger.logWarningVarargs("ApkUtil",
          "getApkDataDir/Unable to find application info for package %s",
          packageName);
      return null;
    }
    String dataDir = applicationInfo.dataDir;
    // A null data dir is logged but still returned, so callers see null here just as in the
    // failure cases above.
    if (dataDir == null) {
      Logger.logWarningVarargs("ApkUtil",
          "getApkDataDir/data dir is null for package %s",
          packageName);
    }
    return dataDir;
  }

  public static boolean isOnExternalStorage(Context context) {
    PackageInfo packageInfo;
    try {
      packageInfo =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      Logger.logErrorWithThrowableSecondary("ApkUtil",
          "Own package not found in package manager",
          e);
      return false;
    }
    // True only when bit 262144 of the application flags is set; masking and then comparing with
    // the same value tests that single bit.
    return (packageInfo.applicationInfo.flags & 262144) == 262144;
  }

  public static boolean isUnknownSourcesAllowed(Context context) {
    // On API 26 and up the per-app install permission decides. Older releases read the global
    // install_non_market_apps secure setting, where 1 means allowed.
    if (Build.VERSION.SDK_INT >= 26) {
      return canRequestPackageInstalls(context);
    }
    try {
      return Settings.Secure.getInt(context.getContentResolver(), "install_non_market_apps") == 1;
    } catch (Settings.SettingNotFoundException e) {
      Logger.logErrorWithCause("ApkUtil", e, e.toString());
      // A missing setting counts as not allowed.
      return false;
    }
  }

  /**
   * Called only from the API 26 branch of isUnknownSourcesAllowed.
   */
  @TargetApi(26)
  public static boolean canRequestPackageInstalls(Context context) {
    return context.getPackageManager().canRequestPackageInstalls();
  }
}
