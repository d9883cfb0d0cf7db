/*
 * Stores a LiteCamera reference in a final field at construction.
 */
package app.mlite;

public final class CameraOwnerRef {
    public final LiteCamera camera;

    public CameraOwnerRef(LiteCamera liteCamera) {
        this.camera = liteCamera;
    }
}
