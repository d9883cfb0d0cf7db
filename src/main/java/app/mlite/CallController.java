/*
 * Records call markers through the QuickPerformanceLogger and tracks the current call model
 * through a CallStateListener that writes currentCall. Both static helpers tag a marker with a
 * fixed controller name and the active call's id, using "no_call_model" when CallManager has no
 * model, and then end it with code 2. logIncomingCallAlert works on a per-call instance keyed by
 * the call id's hash and also records the alert type.
 */
package app.mlite;

import com.facebook.quicklog.QuickPerformanceLogger;

public final class CallController {
    public CallModel currentCall;
    public final EventListener listener;

    public CallController() {
        this.listener = new CallStateListener(this);
    }

    public static void logIncomingCallAlert(String alertType) {
        CallManager manager = CallManager.getInstance();
        CallModel call = manager.callModel;
        // With no call the key is 0, so all alerts made without a call share one marker instance.
        int markerId = call == null ? 0 : call.callId.hashCode();

        CallMarkerLogger.annotateInstance(16252930, markerId, "incoming_call_alert_type", alertType);

        manager = CallManager.getInstance();
        QuickPerformanceLogger logger = QuickLogHolder.logger;

        String callId;
        if (logger.isMarkerOn(16252930, markerId)) {
            logger.markerAnnotate(16252930, markerId, "call_controller", "rsys");
        }

        CallModel call2 = CallManager.getInstance().callModel;
        if (call2 == null) {
            callId = "no_call_model";
        } else {
            callId = call2.callId;
        }

        if (logger.isMarkerOn(16252930, markerId)) {
            logger.markerAnnotate(16252930, markerId, "call_id", callId);
        }

        CallMarkerLogger.endInstance(16252930, markerId, (short) 2);
    }

    public static void annotateCallMarker(int markerId) {
        final CallManager manager1 = CallManager.getInstance();

        CallMarkerLogger.annotate(markerId, "call_controller", "rsys");

        final CallModel callModel = CallManager.getInstance().callModel;
        String callId = callModel == null ? "no_call_model" : callModel.callId;

        CallMarkerLogger.annotate(markerId, "call_id", callId);

        CallMarkerLogger.end(markerId, (short) 2);
    }
}
