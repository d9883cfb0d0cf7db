/*
 * Decides whether the Play services package is present and usable on the device. Where the
 * platform supports the package installer, a pending install session for the package counts as
 * present right away. Otherwise the installed application's enabled flag decides, with a
 * restricted-profile check in the branch that tests app restrictions.
 */
package app.mlite;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.UserManager;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GmsInstallChecker {
    public static final AtomicBoolean installedFlag = new AtomicBoolean();
    public static final AtomicBoolean restrictedFlag = new AtomicBoolean();

    /**
     * The installer lookup and the package lookup each return false on failure, so this method
     * never throws for a missing package.
     */
    public static boolean isGmsEnabled(Context context) {
        boolean isGmsAppPackageName = "com.google.android.gms".equals("com.google.android.gms");
        if (PlatformVersion.supportsPackageInstaller()) {
            List<PackageInstaller.SessionInfo> allSessions;
            try {
                PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
                allSessions = packageInstaller.getAllSessions();
            } catch (Exception e) {
                return false;
            }
            // A pending install session for the package counts as present
            Iterator<PackageInstaller.SessionInfo> it = allSessions.iterator();
            while (it.hasNext()) {
                PackageInstaller.SessionInfo sessionInfo = it.next();
                if ("com.google.android.gms".equals(sessionInfo.getAppPackageName())) {
                    return true;
                }
            }
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // A NameNotFoundException from this lookup lands in the catch below and yields false.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.google.android.gms", 8192);
            if (isGmsAppPackageName) {
                return applicationInfo.enabled;
            }
            if (applicationInfo.enabled) {
                // In this branch an enabled package still reads as unavailable when this app's
                // restrictions carry "restricted_profile" set to the string "true".
                if (PlatformVersion.supportsApplicationRestrictions()) {
                    UserManager userManager = (UserManager) context.getSystemService("user");
                    Checks.checkNotNull(userManager);
                    Bundle applicationRestrictions = userManager.getApplicationRestrictions(context.getPackageName());
                    if (applicationRestrictions != null && "true".equals(applicationRestrictions.getString("restricted_profile"))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e2) {
            return false;
        }
    }
}
