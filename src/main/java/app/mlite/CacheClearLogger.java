/*
 * Builds a structured "mlite_clear_cache_setting" event. Only when its logger samples the event
 * does it record the action, a fixed "app_setting" origin and the sizes, and then log it.
 */
package app.mlite;

import com.facebook.analytics.structuredlogger.base.USLEBaseShapeEvent;

public final class CacheClearLogger {
    public static void logClearCache(String action, long availableInternalSize, long cleanedCacheSize) {
        StructuredEvent event = new USLEBaseShapeEvent(LogEventFactory.create(ApplicationContextProvider.get(), "mlite_clear_cache_setting", EventConstants.DEFAULT_LEVEL));
        if (event.eventLogger.isSampled()) {
            event.setString("action", action);
            event.setString("enter_from", "app_setting");
            // Sizes are logged divided by 1024 with integer division, so 5000 becomes 4.
            long j = 1024;
            event.setLong("available_internal_size", availableInternalSize / j);
            // -1 means no cleaned size is known, as on a cancelled dialog, and the field is then
            // left out.
            if (cleanedCacheSize != -1) {
                event.setLong("cleaned_cache_size", cleanedCacheSize / j);
            }
            event.log();
        }
    }
}
