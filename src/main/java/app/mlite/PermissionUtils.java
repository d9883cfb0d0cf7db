package app.mlite;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Runtime permission calls of the app; requests use request code 1, which ActionDispatcher
 * takes results for.
 */
public final class PermissionUtils {
    public static final int REQUEST_CODE = 1;

    private PermissionUtils() {
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
