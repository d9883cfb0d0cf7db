/*
 * Permission callback for the incoming-call buttons, created with a flag saying whether the call
 * is video. A granted result posts message 2 to the controller. On cancellation, a perf marker
 * tagged with the current call state is recorded, and then message 1 is posted with the video
 * flag.
 */
package app.mlite;

public final class IncomingCallPermissionListener implements PermissionsResultCallback {
    public final boolean mIsVideo;

    public IncomingCallPermissionListener(boolean z) {
        this.mIsVideo = z;
    }

    @Override
    public final void onPermissionsResult(String[] strArr, String[] strArr2) {
        CallManager.getController().handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public final void onPermissionsCancelled() {
        RsysCallController controller = CallManager.getController();
        boolean isVideo = this.mIsVideo;
        CallInfo callModel = controller.callModel;
        // A null model only logs a warning; message 1 is still sent below.
        if (callModel == null) {
            LogUtil.warn("CallPerfAnalytics", "Unexpected null In Call Model when starting a call");
        } else {
            PerfMarkerStart.start(16252938);
            String tag = StringUtils.append("call_state:", CallStateNames.toName(callModel.callState));
            PerfMarkers.quickLog.markerTag(16252938, tag);
        }
        controller.handler.obtainMessage(1, Boolean.valueOf(isVideo)).sendToTarget();
    }
}
