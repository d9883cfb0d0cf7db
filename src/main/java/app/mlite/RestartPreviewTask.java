package app.mlite;

/** After a failed photo: drops the captured frame and starts the camera's preview again. */
public final class RestartPreviewTask implements Runnable {
    public final CaptureErrorCallback callback;

    public RestartPreviewTask(CaptureErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.callback.captureRequest != null) {
            this.callback.captureRequest.release();
        }
        CameraSession session = this.callback.cameraController.cameraSession;
        OpenedCameraInfo info = session.cameraInfo;
        if (info != null) {
            CameraSession.startPreview(session, info, session.surfaceWidth, session.surfaceHeight);
        }
    }
}
