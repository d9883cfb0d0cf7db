package app.mlite;

import android.content.Intent;

/**
 * Where a deep link leads: the intent to start, the user that is signed in and the user that the
 * link asks for (null or empty when it names none).
 */
public final class IntentResult {
    /** The name of the extra, or of the URI query parameter, that names the user a link is for. */
    public static final String USER_ID_PARAM = "USER_ID";

    public final String currentUserId;
    public final Intent intent;
    public final String requestedUserId;

    public IntentResult(String currentUserId, Intent intent, String requestedUserId) {
        this.currentUserId = currentUserId;
        this.intent = intent;
        this.requestedUserId = requestedUserId;
    }
}
