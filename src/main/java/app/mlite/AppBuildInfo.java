/*
 * Caches this build's package name, version and install and update times in static fields. The
 * first load call fills them and later calls change nothing. getVersionCode starts that load
 * itself through the process-wide app context.
 */
package app.mlite;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * This build's package info (name, version, install and update times), read once from the package
 * manager by load().
 */
public final class AppBuildInfo {
    public static String packageName;
    /** The package name as the app stores name it. */
    public static String packageId;
    public static String versionName;
    public static int versionCode;
    public static long installTime;
    public static long upgradeTime;
    private static boolean loaded;

    private AppBuildInfo() {
    }

    public static synchronized void load(Context context) {
        // Later calls, even with another context, keep the values from the first call.
        if (loaded) {
            return;
        }
        String name = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(name, 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
            installTime = info.firstInstallTime;
            upgradeTime = info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version and time fields keep their defaults (null and 0), yet the
            // name is stored and loaded is set, so the lookup is not retried.
            Logger.warn("AppBuildInfo", e, "Own package not found");
        }
        packageName = name;
        packageId = name;
        loaded = true;
    }

    public static void loadPackageInfo(Context context) {
        load(context);
    }

    public static int getVersionCode() {
        // Loads through AppContextProvider, so that provider must be set before the first call
        // unless load already ran.
        load(AppContextProvider.get());
        return versionCode;
    }
}
