/*
 * Holds sampled analytics builders between two calls: the first method parks a builder under a new
 * id, and logAnalyticsEvent fills its params, logs it and drops it. Synchronized methods guard the
 * shared counter, cache and pending set.
 */
package app.mlite;

import android.util.SparseArray;

import com.facebook.omnistore.OmnistoreBLogLogger;

import java.util.Map;

public final class AnalyticsEventLogger extends OmnistoreBLogLogger {
    public int eventCounter;
    public final Map eventKeyMap = new StringMap();
    public final SparseArray pendingEvents = new SparseArray();

    @Override
    public final synchronized int getAnalyticsEventBuilderId(String eventName, String collectionName) {
        AnalyticsEvent analyticsEvent;
        analyticsEvent = (AnalyticsEvent) this.eventKeyMap.get(eventName);
        // The cache is keyed by event name alone, so a later call with another collectionName
        // reuses the first event.
        if (analyticsEvent == null) {
            analyticsEvent = AnalyticsEvent.create(collectionName, eventName);
            this.eventKeyMap.put(eventName, analyticsEvent);
        }
        AnalyticsEvent2 builder = AnalyticsLoggerFactory.create(analyticsEvent);
        if (builder.isSampled()) {
            // Ids count up from 1, which leaves 0 to mean not sampled; the third sampled call
            // returns 3.
            int i = this.eventCounter + 1;
            this.eventCounter = i;
            this.pendingEvents.append(i, builder);
            return i;
        }
        return 0;
    }

    @Override
    public final synchronized void logAnalyticsEvent(int builderId, String extraDataKey, String extraDataValue, String type) {
        AnalyticsEvent2 builder = (AnalyticsEvent2) this.pendingEvents.get(builderId);
        // Zero, unknown or already logged ids do nothing, since each builder is deleted once it is
        // logged.
        if (builder != null) {
            if (type != null) {
                ParamSerializer.deserializeInto(type, builder.getParams());
            }
            builder.log();
            this.pendingEvents.delete(builderId);
        }
    }
}
