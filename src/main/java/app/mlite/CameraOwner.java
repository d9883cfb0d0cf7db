/*
 * Keeps a single final reference to a LiteCamera, set at construction.
 */
package app.mlite;

public final class CameraOwner {
    public final LiteCamera camera;

    public CameraOwner(LiteCamera liteCamera) {
        this.camera = liteCamera;
    }
}
