/*
 * Holds one final LiteCamera reference passed in through its constructor.
 */
package app.mlite;

public final class CameraOwnerHolder {
    public final LiteCamera camera;

    public CameraOwnerHolder(LiteCamera liteCamera) {
        this.camera = liteCamera;
    }
}
