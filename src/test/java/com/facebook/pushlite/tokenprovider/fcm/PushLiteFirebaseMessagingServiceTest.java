package com.facebook.pushlite.tokenprovider.fcm;

import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.mlite.FcmTokenManager;
import app.mlite.MLiteSyncJobManager;
import app.mlite.PushLiteComponent;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.syncjob.MLitePushNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push message that reaches the app's messaging service starts a sync; a new token is refreshed. */
@RunWith(ProcessPerTest.class)
public class PushLiteFirebaseMessagingServiceTest {

    @Test
    public void aPushMessageStartsTheSyncService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) {
            // drop what the start itself started
        }
        PushLiteFirebaseMessagingService service =
                Robolectric.buildService(PushLiteFirebaseMessagingService.class).create().get();
        // The intent that the push service hands to the app's messaging service for a data message.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "0:1")
                .putExtra("from", "1234")
                .putExtra("type", "new_message"));

        Intent started = null;
        for (int i = 0; i < 160 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            started = shadowOf(app).getNextStartedService();
            if (started != null && !MLitePushNotificationService.class.getName().equals(started.getComponent().getClassName())) {
                started = null;
            }
        }
        assertNotNull(started);
        assertEquals(MLitePushNotificationService.class.getName(), started.getComponent().getClassName());
        assertTrue(MLiteSyncJobManager.INSTANCE.incomingExpected);
    }

    @Test
    public void aNewTokenIsRefreshedAndThePassEndsWithoutPlayServices() {
        PushLiteFirebaseMessagingService service =
                Robolectric.buildService(PushLiteFirebaseMessagingService.class).create().get();
        service.onNewToken("token-1");
        // The refresh pass runs to its end: Play services are missing here, so it drops the FCM provider.
        FcmTokenManager manager = PushLiteComponent.getInstance().getFcmTokenManager();
        waitFor(() -> manager.workQueue.runningJob.get() == null);
        assertTrue(manager.workQueue.runningJob.get() == null && manager.tokenRegistry.getProviderNames().isEmpty());
        assertFalse(manager.tokenRegistry.stateStore.hasProvider("FCM"));
    }
}
