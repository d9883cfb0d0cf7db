/*
 * Adds the package name, the version from the package manager, and the device's OS release, SDK
 * level, model and brand to each report it is given.
 */
package app.mlite;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/** Adds the app's package and version and the device's model and OS to reports. */
public final class ApplicationInfoCollector implements ReportDataSource {
    public final Context context;

    public ApplicationInfoCollector(Context context) {
        this.context = context;
    }

    @Override
    public void addTo(ReportBuilder report) {
        String packageName = context.getPackageName();
        report.put("package_name", packageName);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            report.put("app_version_name", info.versionName);
            // getLongVersionCode needs API 28, and its upper 32 bits carry the major version.
            report.put("app_version_code", Long.toString(info.getLongVersionCode()));
        } catch (PackageManager.NameNotFoundException e) {
            // On failure only the version name is marked unknown and no version code key is added.
            // The device fields are still added after this.
            report.put("app_version_name", "unknown");
        }
        report.put("device_os_version", Build.VERSION.RELEASE);
        report.put("device_sdk_int", Integer.toString(Build.VERSION.SDK_INT));
        report.put("device_model", Build.MODEL);
        report.put("device_brand", Build.BRAND);
    }
}
