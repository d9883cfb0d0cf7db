/*
 * Builds a PolicySnapshot for the installed com.facebook.deviceowner package. The snapshot records
 * whether the package is enabled, whether it is a system or user install, its version code, and an
 * API level read from its manifest meta-data. It also records which package operations the package
 * may perform. The PackageInfo is fetched once and shared by PackageFlags.classifyPackage and the
 * local checks.
 */
package app.mlite;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class DeviceOwnerInspector {
    public final Context context;
    public final PackageManager packageManager;

    public DeviceOwnerInspector(Context context, PackageManager packageManager) {
        this.context = context;
        this.packageManager = packageManager;
    }

    public final PolicySnapshot inspectInstaller() {

        PackageInfo pi;
        try {
            // signatures, meta-data and permissions
            pi = packageManager.getPackageInfo("com.facebook.deviceowner", 64 | 128 | 4096);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not installed, the result is null rather than a snapshot, so
            // callers must check for null.
            return null;
        }

        Integer kind = PackageFlags.classifyPackage(pi);

        int number = 1;
        ApplicationInfo ai = pi.applicationInfo;
        if (ai != null && ai.metaData != null) {
            // Falls back to 1 when the meta-data key is absent.
            number = ai.metaData.getInt("com.facebook.system.api.level", 1);
        }

        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService("device_policy");
        boolean isDeviceOwner = dpm != null && dpm.isDeviceOwnerApp("com.facebook.deviceowner");
        // Device owner status alone is not enough: below SDK 23 (M) the operation set stays empty.
        boolean apiAllows = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        Set<PackageOperation> operations = new HashSet<PackageOperation>();
        if (isDeviceOwner && apiAllows) {
            operations.add(PackageOperation.INSTALL);
            operations.add(PackageOperation.DELETE);
        }

        boolean enabled = pi.applicationInfo.enabled;
        int versionCode = pi.versionCode;

        return new PolicySnapshot(enabled, kind, CollectorIds.UNKNOWN, versionCode,
            number, operations);
    }
}
