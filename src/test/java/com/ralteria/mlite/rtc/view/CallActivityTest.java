package com.ralteria.mlite.rtc.view;

import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static com.ralteria.mlite.coreui.view.MainActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.mlite.LogPersistenceHolder;
import app.mlite.MLiteRsys;
import app.mlite.RsysCallController;
import com.facebook.rsys.client.CallClient;
import com.facebook.rsys.log.gen.CallSummaryInfo;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.rtc.view.common.RtcCallButton;
import com.ralteria.mlite.threadview.view.ThreadViewActivity;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A call started from a conversation's title bar: the call screen, its controls and the call log. */
@RunWith(ProcessPerTest.class)
public class CallActivityTest {

    @Test
    public void voiceCallFromTheTitleBarIsControlledAndEndsInTheLog() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Voice call (25), video call (24) and settings (23) are allowed in this thread.
        ThreadViewActivity threadView = open("ONE_TO_ONE:100002", (1L << 25) | (1L << 24) | (1L << 23));
        Toolbar toolbar = threadView.findViewById(R.id.thread_view_toolbar);
        await(() -> toolbar.findViewById(R.id.action_voice_call) != null);
        // Video call is the other item; it shows where there is room, else in the overflow.
        assertNotNull(toolbar.getMenu().findItem(R.id.action_video_call));
        toolbar.findViewById(R.id.action_voice_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(threadView).getNextStartedActivity();
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, started).setup().get();
        await(() -> call().state == CallClient.STATE_RINGING && "100002".equals(call().peerId) && !call().video);
        CallClient.Call ringing = call();
        // The engine's view model of the ringing call gives the screen its status.
        await(() -> screen.getString(R.string.call_status_ringing).contentEquals(screen.statusView.getText()));

        // The peer answers: the screen shows the controls and the call timer.
        RsysCallController.getInstance().handler.obtainMessage(13, CallClient.MSG_ANSWER, 0,
                ringing.callId.getBytes(StandardCharsets.UTF_8)).sendToTarget();
        await(() -> call().state == CallClient.STATE_CONNECTED && screen.durationView.getVisibility() == View.VISIBLE);

        press(screen, 1);
        await(() -> call().muted && shows(screen.buttonRow, "Unmute"));
        press(screen, 2);
        await(() -> call().speakerOn);
        press(screen, 3);
        await(() -> call().cameraOn && shows(screen.buttonRow, "Flip"));
        press(screen, 9);
        await(() -> !call().cameraFront);

        press(screen, 4);
        await(() -> call().state == CallClient.STATE_ENDED && screen.isFinishing());
        // The call log holds the ended call: hung up here by the caller, after it was connected.
        CallSummaryInfo summary = ((LogPersistenceHolder) LogPersistenceHolder.getProxy()).summaries.get(ringing.callId);
        assertEquals("hangup", summary.endCallReason);
        assertEquals("thread_view_button", summary.callTrigger);
        assertTrue(summary.isCaller && summary.callEndedTime >= summary.callConnectedTime && summary.callConnectedTime > 0);
    }

    static ThreadViewActivity open(String threadKey, long capabilities) {
        store("threads", "thread_key", threadKey, "capabilities", capabilities);
        return openThread(threadKey, "Alice");
    }

    /** The engine's call; an idle one until the app has started the engine in the background. */
    static CallClient.Call call() {
        MLiteRsys rsys = MLiteRsys.instance;
        return rsys == null ? new CallClient.Call() : rsys.engine.getCall();
    }

    /** Presses the call screen's button of the given type (RtcCallButton: 1 mute, 2 speaker ...). */
    private static void press(CallActivity screen, int type) {
        for (int i = 0; i < screen.buttonRow.getChildCount(); i++) {
            if (((RtcCallButton) screen.buttonRow.getChildAt(i)).type == type) {
                screen.buttonRow.getChildAt(i).performClick();
            }
        }
    }

    static void await(BooleanSupplier done) {
        waitFor(done);
        assertTrue(done.getAsBoolean());
    }
}
