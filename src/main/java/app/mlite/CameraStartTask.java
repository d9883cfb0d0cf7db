/*
 * A ResultCallback subclass holding only a reference to a LiteCamera.
 */
package app.mlite;

public final class CameraStartTask extends ResultCallback {
    public final LiteCamera camera;

    public CameraStartTask(LiteCamera liteCamera) {
        this.camera = liteCamera;
    }
}
