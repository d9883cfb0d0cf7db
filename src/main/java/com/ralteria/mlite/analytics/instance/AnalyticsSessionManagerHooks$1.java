package com.ralteria.mlite.analytics.instance;

import app.mlite.AnalyticsEvents;
import app.mlite.UserSession;

import java.util.HashMap;

/**
 * Before an account switch: closes the analytics session of the user who is leaving.
 */
public final class AnalyticsSessionManagerHooks$1 implements Runnable {
    @Override
    public final void run() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("reason", "switch_account");
        extras.put("user_id", UserSession.getUserId());
        AnalyticsEvents.logEvent("analytics_session_end", extras);
    }
}
