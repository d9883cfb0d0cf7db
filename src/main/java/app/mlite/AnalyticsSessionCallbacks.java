package app.mlite;

import java.util.HashMap;

/**
 * Opens an analytics session when the app comes to the foreground and closes it when the app goes
 * to the background (the account-switch hook closes it too, with its own reason).
 */
public final class AnalyticsSessionCallbacks {
    private boolean open;

    public void onForeground() {
        if (!open) {
            open = true;
            AnalyticsEvents.logEvent("analytics_session_start", sessionExtras("foreground"));
        }
    }

    public void onBackground() {
        if (open) {
            open = false;
            AnalyticsEvents.logEvent("analytics_session_end", sessionExtras("background"));
        }
    }

    private static HashMap<String, String> sessionExtras(String reason) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("reason", reason);
        extras.put("user_id", UserSession.getUserId());
        return extras;
    }
}
