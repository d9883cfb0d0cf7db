/*
 * Subclasses the Firebase messaging service without overriding anything, so default handling
 * applies.
 */
package com.facebook.pushlite.tokenprovider.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

public class PushLiteFcmListenerService extends FirebaseMessagingService {
}
