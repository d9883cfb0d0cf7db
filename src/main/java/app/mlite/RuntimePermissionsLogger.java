/*
 * Builds runtime-permission analytics entries tagged with an event type and a caller. It then adds
 * the granted, denied and never-ask permission names to the entry as arrays.
 */
package app.mlite;

public final class RuntimePermissionsLogger {
    public static AnalyticsEvent2 createLogEntry(String eventType, String callerTag) {
        AnalyticsEvent2 logEntry = AnalyticsLoggerFactory.create(AnalyticsEvent.create("mlite", "mlite_runtime_permissions"));
        // Returns null when the event isn't loggable, so callers must check for null before adding
        // results or logging.
        if (!logEntry.isLoggable()) {
            return null;
        }
        logEntry.putString("event_type", eventType);
        logEntry.putString("caller_tag", callerTag);
        return logEntry;
    }

    public static void logPermissionResults(AnalyticsEvent2 logEntry, String[] granted, String[] denied, String[] neverAsked) {
        logPermissionList(logEntry, "granted", granted);
        logPermissionList(logEntry, "denied", denied);
        logPermissionList(logEntry, "never_ask", neverAsked);
    }

    public static void logPermissionList(AnalyticsEvent2 logEntry, String key, String[] permissions) {
        // A null or empty array adds no key at all. For example, an empty denied array leaves the
        // "denied" key absent.
        if (permissions != null) {
            int length = permissions.length;
            if (length != 0) {
                ArrayBuilder array = logEntry.getParams().startArray(key);
                for (int i = 0; i < length; i++) {
                    ArrayBuilder.append(array, permissions[i]);
                }
            }
        }
    }
}
