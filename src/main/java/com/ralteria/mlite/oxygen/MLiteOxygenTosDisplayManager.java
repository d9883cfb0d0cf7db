package com.ralteria.mlite.oxygen;

import android.content.Context;
import android.content.Intent;

import app.mlite.AnalyticsEvent2;
import app.mlite.SharedPrefsProvider;
import app.mlite.TosAnalytics;
import app.mlite.UserSession;

import com.ralteria.mlite.oxygen.view.OxygenTosActivity;

/**
 * Shows the terms of service prompt to a signed-in user who has not accepted them, and stores the
 * acceptance where the app reads it: the session's "tos_accepted" flag and the "tos_state" of the
 * "pre_tos" store (2 = accepted) that holds back sync and crash uploads until then.
 */
public final class MLiteOxygenTosDisplayManager {
    private MLiteOxygenTosDisplayManager() {
    }

    /** Opens the prompt over whatever the app shows. */
    public static void showPrompt(Context context) {
        Intent intent = new Intent(context, OxygenTosActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The user accepted (or, from settings, withdrew) the terms. */
    public static void setAccepted(boolean accepted) {
        UserSession.get().setTosAccepted(accepted);
        SharedPrefsProvider.get("pre_tos").edit().putInt("tos_state", accepted ? 2 : 1).commit();
        AnalyticsEvent2 event = TosAnalytics.getEvent(accepted ? "tos_accepted" : "tos_withdrawn");
        if (event != null) {
            event.log();
        }
    }
}
