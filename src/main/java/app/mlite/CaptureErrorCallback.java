/*
 * Handles a failed photo capture. onError posts an error notification to the configured callback
 * handler and then queues a preview restart on the thread manager, while onResult ignores results.
 */
package app.mlite;

import com.facebook.optic.camera1.Camera1Device$40$1;

public final class CaptureErrorCallback extends ResultCallback {
    public final CameraController cameraController;
    public final CaptureRequest captureRequest;
    public final CaptureListener captureListener;

    public CaptureErrorCallback(CameraController cameraController, CaptureRequest captureRequest, CaptureListener captureListener) {
        this.cameraController = cameraController;
        this.captureRequest = captureRequest;
        this.captureListener = captureListener;
    }

    @Override // app.mlite.ResultCallback
    public final void onError(Exception exc) {
        CameraController cameraController = this.cameraController;
        // Both posted tasks receive this callback, so they can reach the request and listener it
        // holds.
        cameraController.threadManager.post(cameraController.config.callbackHandler, new Camera1Device$40$1(this, exc));
        cameraController.threadManager.postWithLabel(new RestartPreviewTask(this), "take_photo_exception_restart_preview");
    }

    @Override // app.mlite.ResultCallback
    public final void onResult(Object r1) {
    }
}
