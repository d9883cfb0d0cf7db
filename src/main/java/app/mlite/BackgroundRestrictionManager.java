package app.mlite;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

/**
 * Follows whether the system restricts the app in the background (background restriction,
 * battery optimisation) and keeps that in the "cold_start" store for the sync scheduler and
 * reports.
 */
public final class BackgroundRestrictionManager {
    private BackgroundRestrictionManager() {
    }

    /** Records whether the app is exempt from battery optimisation. */
    public static void requestExemption() {
        Context context = AppContextProvider.get();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean exempt = powerManager != null
            && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        PrefsEditor editor = SharedPrefsProvider.getStore("cold_start").edit();
        editor.putBoolean("battery_optimization_exempt", exempt);
        editor.apply();
    }

    /** Records whether the app is background-restricted and whether it was in the foreground. */
    public static void update(Context context, boolean foreground) {
        boolean restricted = false;
        if (Build.VERSION.SDK_INT >= 28) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            restricted = activityManager != null && activityManager.isBackgroundRestricted();
        }
        PrefsEditor editor = SharedPrefsProvider.getStore("cold_start").edit();
        editor.putBoolean("background_restricted", restricted);
        editor.putBoolean("background_restriction_checked_in_foreground", foreground);
        editor.apply();
    }
}
