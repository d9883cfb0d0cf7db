package app.mlite;

/**
 * Camera lifecycle with callbacks, a running check, and a recorder setting.
 */
public interface CameraControl extends CameraLifecycle {
    void addCallback(CameraCallback cameraCallback);

    boolean isRunning();

    void removeCallback(CameraCallback cameraCallback);

    void setConfig(VideoRecorder videoRecorder);
}
