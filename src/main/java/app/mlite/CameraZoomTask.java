/*
 * A ResultCallback subclass that stores just a LiteCamera reference.
 */
package app.mlite;

public final class CameraZoomTask extends ResultCallback {
    public final LiteCamera camera;

    public CameraZoomTask(LiteCamera liteCamera) {
        this.camera = liteCamera;
    }
}
