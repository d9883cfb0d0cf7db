package app.mlite;

/** Starts the camera's preview again with its camera info and surface size. */
public final class RestartPreviewRunnable implements Runnable {
    public final RestartPreviewCallback callback;

    public RestartPreviewRunnable(RestartPreviewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LiteCamera camera = this.callback.controller;
        CameraSession.startPreview(camera, camera.cameraInfo, camera.surfaceWidth, camera.surfaceHeight);
    }
}
