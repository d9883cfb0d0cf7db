package app.mlite;

import android.app.NotificationManager;
import android.content.Context;

import com.facebook.rsys.client.CallClient;
import com.ralteria.mlite.rtc.plugins.core.contactinfoquery.ContactInfoQueryImplementation$1;

/**
 * The notification of a call that rings here (decline and accept, CallNotificationFactory): shown
 * once the caller's stored contact is looked up, removed when the call stops ringing.
 */
public final class IncomingCallNotifier {
    public static final int NOTIFICATION_ID = 20002;
    /** The token of the ringing call whose contact was looked up; 0 when none. */
    private static int requestedToken;

    private IncomingCallNotifier() {
    }

    /** A change of the engine's call: a new ringing call looks its caller up, any other state removes the notification. */
    public static synchronized void onCallUpdated(Context context, CallClient.Call call) {
        if (call.state != CallClient.STATE_INCOMING || call.callId == null) {
            requestedToken = 0;
            context.getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
            return;
        }
        int token = tokenOf(call.callId);
        if (token == requestedToken) {
            return;
        }
        requestedToken = token;
        // The lookup waits for the database, so it runs off the engine's thread.
        BackgroundExecutor.execute(new ContactInfoQueryImplementation$1(call.peerId,
                new ContactInfoRequest(new CallContext(context, token), token, call.video, 0)));
    }

    /** Shows the notification for the call of the token while it still rings; name null shows the caller's id. */
    public static synchronized void show(Context context, int callToken, boolean video, String name) {
        MLiteRsys rsys = MLiteRsys.instance;
        CallClient.Call call = rsys != null ? rsys.engine.getCall() : null;
        if (call == null || call.state != CallClient.STATE_INCOMING || call.callId == null
                || tokenOf(call.callId) != callToken) {
            return;
        }
        String title = name != null ? name : call.peerId;
        context.getSystemService(NotificationManager.class).notify(NOTIFICATION_ID,
                new CallNotificationFactory(context).buildNotification(true, video, CallIntentFactory.create(context), title, 0));
    }

    private static int tokenOf(String callId) {
        int token = callId.hashCode();
        return token != 0 ? token : 1;
    }
}
