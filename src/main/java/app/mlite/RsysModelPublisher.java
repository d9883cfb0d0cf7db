package app.mlite;

import com.facebook.rsys.client.CallClient;

/**
 * Turns each call change of the engine into the app model that the call screen shows, keeps it
 * in the update handler and posts it on the main bus. The engine tells it before the view proxy.
 */
public final class RsysModelPublisher implements CallClient.Listener {
    public final AppModelUpdateHandler handler;

    public RsysModelPublisher(AppModelUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCallUpdated(CallClient.Call call) {
        AppModel model = new AppModel();
        model.callId = call.callId;
        model.state = call.state;
        model.muted = call.muted;
        model.speakerOn = call.speakerOn;
        model.videoCapable = true;
        model.videoEnabled = call.cameraOn;
        AppModel previous = handler.appModel;
        // A new call the engine reports is the active call: the view proxy posts its models on the call bus.
        if (call.callId != null && (previous == null || !call.callId.equals(previous.callId))) {
            handler.activeCall = new ActiveCall();
        }
        if (call.connectionState == CallClient.CONNECTION_CONNECTED) {
            model.startTime = previous != null && previous.startTime > 0 && call.callId != null
                && call.callId.equals(previous.callId) ? previous.startTime : android.os.SystemClock.elapsedRealtime();
        }
        handler.appModel = model;
        EventBus.mainHandler.post(new AppModelChangedEvent(model));
        IncomingCallNotifier.onCallUpdated(handler.context, call);
    }
}
