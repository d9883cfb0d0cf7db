package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Works out where a deep link leads (IntentHandlerActivityBase): the link intent, its URI, whether
 * it came through the secure scheme, the signed-in user and the user that the link asks for.
 */
public final class IntentRouter {
    public final Context context;
    public final Intent intent;
    /** The link's URI; Uri.EMPTY when the intent has no data. */
    public final Uri uri;
    public final AnalyticsEvent2 event;
    public boolean isSecure;
    public String userId;
    public String targetUserId;
    public Intent targetIntent;

    public IntentRouter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        Uri data = intent.getData();
        this.uri = data == null ? Uri.EMPTY : data;
        this.event = AnalyticsLoggerFactory.create(LogMarker.create("intent_handler", "mlite_intent_handler"));
    }

    /** The user id that the link names in the extra, or else the query parameter, of that name. */
    public static String getTargetUserId(IntentRouter router, String name) {
        String extra = router.intent.getStringExtra(name);
        if (extra != null) {
            return extra;
        }
        return router.uri.isHierarchical() ? router.uri.getQueryParameter(name) : null;
    }

    /**
     * The intent that opens the thread that the link's one path segment names, as a thread key
     * with the given prefix ("ONE_TO_ONE:", "GROUP:"). Extras that only secure links may carry are
     * accepted from secure links only.
     */
    public static Intent buildThreadIntent(IntentRouter router, String prefix) throws IntentFormatException {
        ThreadIntentHandler handler = new ThreadIntentHandler(router.context, router.intent);
        handler.openInRtcMode = router.isSecure;
        try {
            return ThreadIntentHandler.createIntent(handler, prefix);
        } catch (InvalidIntentException | SecureIntentException e) {
            throw new IntentFormatException(e);
        }
    }
}
