package app.mlite;

import android.os.Build;

/** Which platform features the running Android version has. */
public final class PlatformVersion {
    private PlatformVersion() {
    }

    /** PackageInstaller and its install sessions came with Android 5.0 (API 21). */
    public static boolean supportsPackageInstaller() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /** Per-app restrictions of a restricted profile came with Android 4.3 (API 18). */
    public static boolean supportsApplicationRestrictions() {
        return Build.VERSION.SDK_INT >= 18;
    }
}
