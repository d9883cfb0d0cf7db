/*
 * Presses the call notification's accept, decline and end-call buttons by sending the
 * PendingIntents that CallNotificationFactory creates, and follows the call state in the rsys
 * engine. Peer messages are posted to the call controller's handler, and await polls the state
 * while idling the main looper. The order matters: accept with no call, accept an incoming call,
 * decline it, then bring a new call to connected and end it.
 */
package com.ralteria.mlite.rtc.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.mlite.CallNotificationFactory;
import app.mlite.MLiteRsys;
import app.mlite.RsysCallController;
import app.mlite.RsysManager;
import com.facebook.rsys.client.CallClient;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.rtc.view.CallActivity;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The call notification's buttons (accept, decline, end call), over the rsys engine. */
@RunWith(ProcessPerTest.class)
public class NotificationActionReceiverTest {
    private Application app;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        Screens.signIn();
        // Creating the manager also sets MLiteRsys.instance, which the assertion then requires.
        RsysManager.getInstance();
        assertNotNull(MLiteRsys.instance);
    }

    private static CallClient.Call call() {
        // The engine's current call; each later offer replaces the ended one.
        return MLiteRsys.instance.engine.getCall();
    }

    /** A signaling message from the peer, handed to rsys on its worker as the app does. */
    private static void signal(int type, String data) {
        // Message 13 carries the signaling type as arg1 and the UTF-8 bytes of the data as obj.
        RsysCallController.getInstance().handler
                .obtainMessage(13, type, 0, data.getBytes(StandardCharsets.UTF_8)).sendToTarget();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times with 30 ms sleeps, about 3 seconds, idling the main looper each
        // round. It then idles once more and asserts, so a timeout fails with the condition still
        // false.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void notificationButtonsAnswerDeclineAndEnd() throws Exception {
        // No call waiting: accept opens nothing.
        CallNotificationFactory.createActionIntent(app, "accept", 1).send();
        // Delivers the broadcast to the receiver; with no incoming call, nothing is started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        signal(CallClient.MSG_OFFER, "call-2|thread-9|100002|false");
        await(() -> call().state == CallClient.STATE_INCOMING);
        CallNotificationFactory.createActionIntent(app, "accept", 1).send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Accepting an incoming call starts CallActivity with the action "accept".
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("accept", started.getAction());

        // Each button's PendingIntent uses its own request code (1, 2, 3).
        CallNotificationFactory.createActionIntent(app, "decline", 2).send();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> call().state == CallClient.STATE_ENDED);

        signal(CallClient.MSG_OFFER, "call-3|thread-9|100002|false");
        await(() -> call().state == CallClient.STATE_INCOMING);
        // Handler message 1 with false moves the incoming call to connected, so end_call has a
        // live call to end.
        RsysCallController.getInstance().handler.obtainMessage(1, false).sendToTarget();
        await(() -> call().state == CallClient.STATE_CONNECTED);
        CallNotificationFactory.createActionIntent(app, "end_call", 3).send();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> call().state == CallClient.STATE_ENDED);
    }
}
