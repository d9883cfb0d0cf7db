/*
 * Builds and logs sign-in funnel events under the mlite_login module. Each event is tagged with
 * whether a session existed when this object was made.
 */
package app.mlite;

/** Sign-in funnel events; eventName is the kind of the current attempt. */
public final class LoginAnalytics {
    public final boolean hadSession;
    public String eventName;

    public LoginAnalytics(boolean hadSession) {
        this.hadSession = hadSession;
    }

    public static AnalyticsEvent2 newEvent(LoginAnalytics analytics, String name) {
        AnalyticsEvent2 event = new AnalyticsEvent2(AnalyticsEvent.create("mlite_login", name));
        event.putString("has_session", String.valueOf(analytics.hadSession));
        return event;
    }

    public static void log(LoginAnalytics analytics, String step) {
        AnalyticsEvent2 event = newEvent(analytics, step);
        // Fields are added only to an enabled event, and attempt_type is left out while eventName
        // is null.
        if (event.isEnabled()) {
            if (analytics.eventName != null) {
                event.putString("attempt_type", analytics.eventName);
            }
            event.log();
        }
    }
}
