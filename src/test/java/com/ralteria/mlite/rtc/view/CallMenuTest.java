package com.ralteria.mlite.rtc.view;

import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.rtc.view.CallActivityTest.await;
import static com.ralteria.mlite.rtc.view.CallActivityTest.call;
import static com.ralteria.mlite.rtc.view.CallActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import app.mlite.SendLatencyTracker;
import app.mlite.SyncJobScheduler;
import com.facebook.msys.mci.network.MessagingBrokerStandIn;
import com.facebook.rsys.client.CallClient;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.threadview.view.ThreadViewActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The conversation menu offers calls only where the thread allows them; a call waits for the
 * microphone, and its offer reaches the messaging server.
 */
@RunWith(ProcessPerTest.class)
public class CallMenuTest {

    @Test
    public void callItemsFollowTheThreadAndTheCallWaitsForTheMicrophone() throws Exception {
        MessagingBrokerStandIn broker = MessagingBrokerStandIn.start(0).useAsServer();
        signIn();
        SyncJobScheduler.ensureConnected();
        // Waiting for the connection first means the offer of the later call goes out over it to
        // the broker.
        await(() -> SendLatencyTracker.getInstance().connection.isConnected());
        // Calls are not allowed with 100003; they are with 100002.
        ThreadViewActivity noCalls = open("ONE_TO_ONE:100003", 1L << 23);
        Toolbar bar = noCalls.findViewById(R.id.thread_view_toolbar);
        // With only bit 23 set, the toolbar menu settles at a single item, so neither call action
        // is added.
        await(() -> bar.getMenu().size() == 1);
        assertNull(bar.getMenu().findItem(R.id.action_voice_call));
        assertNull(bar.getMenu().findItem(R.id.action_video_call));

        ThreadViewActivity threadView = open("ONE_TO_ONE:100002", (1L << 25) | (1L << 24));
        Toolbar toolbar = threadView.findViewById(R.id.thread_view_toolbar);
        await(() -> toolbar.findViewById(R.id.action_voice_call) != null);
        toolbar.findViewById(R.id.action_voice_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The microphone is asked for first; the call starts once it is granted.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(threadView).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(threadView).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric records the permission request without answering it, so the test grants the
        // permission and hands the result to the activity itself; only then does the screen go on
        // to start the call.
        threadView.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallActivity.class.getName(), shadowOf(threadView).getNextStartedActivity().getComponent().getClassName());
        await(() -> call().state == CallClient.STATE_RINGING && "100002".equals(call().peerId));
        // The offer, as the live connection's calls topic carries it: "callId|threadId|callerId|video".
        String[] offer = new String(broker.awaitPublish("/t_rtc"), StandardCharsets.UTF_8).substring(1).split("\\|");
        // Once the leading byte is dropped, the fields are: [0] the message type, [1] the call id,
        // [2] the thread id (100002 for this one-to-one thread), [3] the caller (100001, the
        // signed-in user) and [4] the video flag.
        assertEquals(String.valueOf(CallClient.MSG_OFFER), offer[0]);
        assertEquals("100002", offer[2]);
        assertEquals("100001", offer[3]);
        broker.close();
    }
}
