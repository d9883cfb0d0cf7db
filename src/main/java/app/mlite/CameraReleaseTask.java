/*
 * A ResultCallback subclass keeping only a reference to a LiteCamera.
 */
package app.mlite;

public final class CameraReleaseTask extends ResultCallback {
    public final LiteCamera camera;

    public CameraReleaseTask(LiteCamera liteCamera) {
        this.camera = liteCamera;
    }
}
