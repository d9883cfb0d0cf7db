/*
 * Holds a LiteCamera reference as a ResultCallback subclass with no other state.
 */
package app.mlite;

public final class CameraStopTask extends ResultCallback {
    public final LiteCamera camera;

    public CameraStopTask(LiteCamera liteCamera) {
        this.camera = liteCamera;
    }
}
