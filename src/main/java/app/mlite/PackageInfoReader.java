package app.mlite;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads package info of installed packages; null when the package is not installed or the
 * package manager is missing.
 */
public final class PackageInfoReader {
    public final PackageManager packageManager;
    public final ApplicationInfo appInfo;

    public PackageInfoReader(PackageManager packageManager, ApplicationInfo applicationInfo) {
        this.packageManager = packageManager;
        this.appInfo = applicationInfo;
    }

    public PackageInfo read(String packageName) {
        if (packageManager == null) {
            return null;
        }
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
