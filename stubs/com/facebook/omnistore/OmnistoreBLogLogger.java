// Stand-in for outside code: the sync store's analytics hook; the store asks for an event builder id, then logs the event by that id.
package com.facebook.omnistore;

public abstract class OmnistoreBLogLogger {
    /** An id for a new event of the collection, or 0 when the event is not logged. */
    public abstract int getAnalyticsEventBuilderId(String eventName, String collectionName);

    /** Logs the event of the id with its extra data (a JSON object text, or null). */
    public abstract void logAnalyticsEvent(int builderId, String extraDataKey, String extraDataValue, String type);
}
