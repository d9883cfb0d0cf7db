/*
 * Defines per-feature usage limits and, when the class loads, computes a visibility flag for each
 * feature from the use counts stored in the zero_rating preferences.
 */
package app.mlite;

import java.util.Collections;
import java.util.Map;

public final class ZeroFeatureLimits {
    public static final Map<String, Boolean> featureVisibility;
    public static final Map<String, Integer> featureLimits;

    static {
        StringMap map = new StringMap();
        map.put("voip_interstitial", 1);
        map.put("semi_free_messenger_received_interstitial", 3);
        map.put("semi_free_messenger_nux", 1);

        Map<String, Integer> unmodifiableMap = Collections.unmodifiableMap(map);
        featureLimits = unmodifiableMap;

        Map<String, Boolean> synchronizedMap = Collections.synchronizedMap(new StringMap());
        featureVisibility = synchronizedMap;

        // A feature starts visible only while its stored count is below its limit. For the entry
        // with limit 3, a count of 2 gives true and a count of 3 gives false.
        for (String feature : unmodifiableMap.keySet()) {
            Map<String, Boolean> visible = featureVisibility;
            int usageCount = SharedPrefsProvider.getPrefs("zero_rating").getInt(feature, 0);
            int limit = featureLimits.get(feature).intValue();
            visible.put(feature, usageCount < limit);
        }
    }
}
