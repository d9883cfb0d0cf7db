/*
 * Turns a tapped call button's type into an action on the call controller. Most types post a
 * message to the controller's handler. Others first request runtime permissions through the
 * activity's dispatcher and leave it to a permission callback to post the message later. Types
 * that break out of the switch share the single sendToTarget at the end; types that return either
 * send their own message or send nothing.
 */
package app.mlite;

import android.os.Message;

import com.facebook.rsys.audio.gen.AudioOutput;
import com.ralteria.mlite.coreui.base.MLiteBaseActivity;
import com.ralteria.mlite.rtc.view.CallActivity;
import com.ralteria.mlite.rtc.view.common.RtcCallButton;

public final class CallButtonListener implements ButtonListener {
    public final CallActivity activity;

    public CallButtonListener(CallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public final void onButtonClick(RtcCallButton rtcCallButton) {
        Message obtainMessage;
        boolean z = true;
        switch (rtcCallButton.type) {
            case 1:
                RsysCallController controller = CallManager.getController();
                obtainMessage = controller.handler.obtainMessage(6, Boolean.valueOf(this.activity.appModel.muted));
                break;
            case 2:
                RsysCallController controller2 = CallManager.getController();
                // Picks the output opposite to the current one: the speaker while it is off, the
                // earpiece while it is on.
                obtainMessage = controller2.handler.obtainMessage(7, !this.activity.appModel.speakerOn ? AudioOutput.SPEAKER_AUDIO_OUTPUT : AudioOutput.EARPIECE_AUDIO_OUTPUT);
                break;
            case 3:
                CallActivity callActivity = this.activity;
                // Without video capability, a toast naming the peer is shown and nothing is sent;
                // displayName is filled by CallCursorListener.
                if (!callActivity.appModel.videoCapable) {
                    ToastHelper.show(2131821311, callActivity.displayName);
                    return;
                }
                boolean z2 = !callActivity.appModel.videoEnabled;
                // When video is on, it is turned off directly with message 8 and false. When it is
                // off, camera and audio permissions are requested first, and
                // VideoPermissionListener posts message 8 once the request resolves.
                if (!z2) {
                    obtainMessage = CallManager.getController().handler.obtainMessage(8, false);
                    break;
                }
                ((MLiteBaseActivity) callActivity).activityHelper.dispatcher.requestPermissions("CallActivity.enableVideo", CallPermissions.cameraPermissions, new VideoPermissionListener());
                return;
            case 4:
                obtainMessage = CallManager.getController().handler.obtainMessage(3);
                break;
            case 5:
            case 11:
                CallManager.getController().handler.obtainMessage(2).sendToTarget();
                CallActivity callActivity2 = this.activity;
                // The flag is set before finish() so that CallEventListener stops passing state
                // updates to the closing activity.
                callActivity2.finishing = true;
                callActivity2.finish();
                return;
            case 6:
                // Falls through to case 10 with z now false. Type 6 asks for audio permission
                // only, type 10 asks for camera and audio, and the flag tells
                // IncomingCallPermissionListener which kind of call to start.
                z = false;
            case 10:
                ActionDispatcher actionDispatcher = ((MLiteBaseActivity) this.activity).activityHelper.dispatcher;
                IncomingCallPermissionListener incomingCallPermissionListener = new IncomingCallPermissionListener(z);
                actionDispatcher.requestPermissions("CallActivity.incomingCall", z ? CallPermissions.cameraPermissions : CallPermissions.audioPermissions, incomingCallPermissionListener);
                return;
            case 7:
                obtainMessage = CallManager.getController().handler.obtainMessage(8, false);
                break;
            case 8:
                ((MLiteBaseActivity) this.activity).activityHelper.dispatcher.requestPermissions("CallActivity.enableVideo", CallPermissions.cameraPermissions, new VideoPermissionListener());
                return;
            case 9:
                obtainMessage = CallManager.getController().handler.obtainMessage(9);
                break;
            default:
                throw new IllegalStateException("Unknown button: button=" + rtcCallButton);
        }
        obtainMessage.sendToTarget();
    }
}
