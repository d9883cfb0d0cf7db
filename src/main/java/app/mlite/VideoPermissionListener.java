/*
 * Completes a video-enable permission request by posting message 8 to the controller: false when
 * the request returns a result, true when it is cancelled.
 */
package app.mlite;

public final class VideoPermissionListener implements PermissionsResultCallback {
    @Override
    public final void onPermissionsResult(String[] strArr, String[] strArr2) {
        CallManager.getController().handler.obtainMessage(8, false).sendToTarget();
    }

    @Override
    public final void onPermissionsCancelled() {
        CallManager.getController().handler.obtainMessage(8, true).sendToTarget();
    }
}
