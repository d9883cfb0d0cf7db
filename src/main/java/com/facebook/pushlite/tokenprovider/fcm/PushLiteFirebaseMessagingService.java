/*
 * Responds to Firebase messaging callbacks for new tokens and incoming messages. A new token
 * resets the stored state of the FCM provider and requests a token refresh, but only while FCM is
 * enabled, which defaults to true. Any incoming message, whatever its content, triggers a sync
 * request.
 */
package com.facebook.pushlite.tokenprovider.fcm;

import app.mlite.FcmTokenManager;
import app.mlite.MLiteSyncJobManager;
import app.mlite.PushLiteComponent;
import app.mlite.StringUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PushLiteFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onNewToken(String newToken) {
        FcmTokenManager fcmTokenManager = PushLiteComponent.getInstance().getFcmTokenManager();
        // Holding the manager's lock makes the enabled check, the reset and the refresh request
        // one step for other code that also synchronizes on it.
        synchronized (fcmTokenManager) {
            if (FcmTokenManager.getStateStore(fcmTokenManager)
                    .config.getBoolean(StringUtils.suffixKey("FCM", ".enabled"), true)) {
                FcmTokenManager.getStateStore(fcmTokenManager).resetProvider("FCM");
                FcmTokenManager.requestTokenRefresh(fcmTokenManager);
            }
        }
        // The base handler runs whether or not FCM is enabled.
        super.onNewToken(newToken);
    }

    /** A push arrived: the sync manager starts a sync (message 2). */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        MLiteSyncJobManager.sendDelayedMessage(MLiteSyncJobManager.INSTANCE, 2);
    }
}
