package com.facebook.pushlite.tokenprovider.fcm;

import app.mlite.FcmTokenManager;
import app.mlite.PushLiteComponent;
import app.mlite.StringUtils;

import com.google.firebase.messaging.FirebaseMessagingService;

public class PushLiteFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onNewToken(String newToken) {
        FcmTokenManager fcmTokenManager = PushLiteComponent.getInstance().getFcmTokenManager();
        // Holds the manager's lock so the enabled check, reset and refresh request happen as one
        // step.
        synchronized (fcmTokenManager) {
            if (FcmTokenManager.getStateStore(fcmTokenManager)
                    .config.getBoolean(StringUtils.suffixKey("FCM", ".enabled"), true)) {
                // Resets the stored FCM state before asking for a refresh, so the refresh starts
                // from reset state.
                FcmTokenManager.getStateStore(fcmTokenManager).resetProvider("FCM");
                FcmTokenManager.requestTokenRefresh(fcmTokenManager);
            }
        }
        super.onNewToken(newToken);
    }
}
