/*
 * Reacts to capture events for a CaptureController. A finished capture is handed to a task built
 * from this callback and its result. Errors clear the controller's session and reach the
 * OperationCallback. The preview torch is switched off at start, and back on after an error, when
 * the matching flags are set.
 */
package app.mlite;

import com.facebook.cameracore.litecamera.photocapture.internal.PhotoCaptureControllerImpl$3$1;

public final class CameraCaptureCallback implements CaptureListener {
    public final OperationCallback callback;
    public final CaptureController controller;
    public final boolean flashEnabled;
    public final boolean notifyOnError;
    public final boolean notifyOnSuccess;
    public final ResultHandler resultHandler;

    /**
     * The z flag, stored as notifyOnSuccess, gates both torch changes; z3, stored as
     * notifyOnError, must also be true for the torch to come back on after an error.
     */
    public CameraCaptureCallback(CaptureController captureController, boolean z, OperationCallback operationCallback, ResultHandler resultHandler2, boolean z2, boolean z3) {
        this.controller = captureController;
        this.notifyOnSuccess = z;
        this.callback = operationCallback;
        this.resultHandler = resultHandler2;
        this.flashEnabled = z2;
        this.notifyOnError = z3;
    }

    @Override // X.CaptureListener
    public final void onCaptured(CaptureResult captureResult) {
        PhotoCaptureControllerImpl$3$1 captureTask = new PhotoCaptureControllerImpl$3$1(this, captureResult);
        ThreadHandlerProvider threadPool = this.controller.threadPool;
        // Run on the controller thread when it is available, otherwise inline
        if (threadPool.isThreadAvailable()) {
            threadPool.getHandler("Lite-Controller-Thread").post(captureTask);
            return;
        }
        captureTask.run();
    }

    @Override // X.CaptureListener
    public final void onError(Exception exc) {
        // Runs before the session is read below, so the torch branch works on whatever session
        // remains after clearSession.
        CaptureController.clearSession(this.controller);
        CaptureErrors.dispatchError(this.callback, exc);
        CameraSession cameraSession = this.controller.session;
        if (cameraSession != null && this.notifyOnSuccess && this.notifyOnError) {
            PreviewSurface previewSurface = cameraSession.preview;
            if (previewSurface != null) {
                previewSurface.setTorch(true);
            }
        }
    }

    @Override // X.CaptureListener
    public final void onStart() {
        CameraSession cameraSession = this.controller.session;
        if (cameraSession != null && this.notifyOnSuccess) {
            PreviewSurface previewSurface = cameraSession.preview;
            if (previewSurface != null) {
                previewSurface.setTorch(false);
            }
        }
    }
}
