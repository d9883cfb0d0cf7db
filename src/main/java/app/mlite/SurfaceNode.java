package app.mlite;

import android.graphics.SurfaceTexture;

/** The preview surface that a SurfaceProvider got from its preview view. */
public final class SurfaceNode {
    public final PreviewSurface surface;

    public SurfaceNode(PreviewSurface surface) {
        this.surface = surface;
    }

    /** The texture behind the surface; null for a SurfaceView's surface. */
    public SurfaceTexture getSurfaceTexture() {
        return surface.getSurfaceTexture();
    }
}
