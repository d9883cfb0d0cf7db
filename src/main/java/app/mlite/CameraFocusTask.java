/*
 * A ResultCallback subclass that only keeps a reference to a LiteCamera.
 */
package app.mlite;

public final class CameraFocusTask extends ResultCallback {
    public final LiteCamera camera;

    public CameraFocusTask(LiteCamera liteCamera) {
        this.camera = liteCamera;
    }
}
