/*
 * Declares camera lifecycle control: host callbacks, running state and recorder config.
 */
package app.mlite;

public interface CameraControl extends CameraLifecycle {
    void addCallback(ComponentHost host);

    boolean isRunning();

    void removeCallback(ComponentHost host);

    void setConfig(VideoRecorder videoRecorder);
}
