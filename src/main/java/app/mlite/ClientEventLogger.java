package app.mlite;

import java.util.HashMap;

/** Logs a client's events into the app's analytics log, each with its value and session. */
public final class ClientEventLogger {

    public void logEvent(String name, String value, String sessionKey, int flags) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("value", value);
        extras.put("session_key", sessionKey);
        extras.put("flags", String.valueOf(flags));
        AnalyticsEvents.logEvent(name, extras);
    }
}
