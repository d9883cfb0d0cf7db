/*
 * Answers whether a zero-rating feature may be shown and counts its uses against the limits in
 * ZeroFeatureLimits.
 */
package app.mlite;

import com.ralteria.mlite.zero.featurevisibility.MLiteZeroFeatureVisibilityHelper$1;

public final class ZeroFeatureVisibility {
    /**
     * A feature missing from the current token's feature set is hidden; a feature with no
     * visibility entry is shown.
     */
    public static boolean isFeatureVisible(String _feature) {
        if (!ZeroTokenManager.instance.token.features.contains(_feature)) {
            return false;
        }
        Boolean bool = ZeroFeatureLimits.featureVisibility.get(_feature);
        if (bool != null) {
            return bool.booleanValue();
        }
        return true;
    }

    public static void recordFeatureUse(String _feature) {
        Integer usageLimit;
        // Only visible features that have a limit are counted. Example: limit 1 and a stored count
        // of 0 give a count of 1, which reaches the limit, so the flag turns false before the new
        // count is written.
        if (isFeatureVisible(_feature) && (usageLimit = ZeroFeatureLimits.featureLimits.get(_feature)) != null) {
            int count = SharedPrefsProvider.getPrefs("zero_rating").getInt(_feature, 0) + 1;
            if (count >= usageLimit) {
                ZeroFeatureLimits.featureVisibility.put(_feature, false);
            }
            PrefsEditor prefs = SharedPrefsProvider.getPrefs("zero_rating").edit();
            prefs.putInt(_feature, count);
            prefs.apply();
        }
    }

    public static void recordFeatureUseAsync(String _feature) {
        // When ANR detection is on, the preference read and write run on the background executor;
        // otherwise they run on the caller's thread.
        if (AnrDetectionSetup.isAnrDetectionEnabled()) {
            BackgroundExecutor.executor.execute(new MLiteZeroFeatureVisibilityHelper$1(_feature));
        } else {
            recordFeatureUse(_feature);
        }
    }
}
