package app.mlite;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * A preview surface handed to the listeners of a SurfaceView (built from its Surface) or of a
 * TextureView (built from its SurfaceTexture); release() frees the Surface that it made.
 */
public final class PreviewSurface {
    private final SurfaceTexture surfaceTexture;
    private Surface surface;
    private final boolean ownsSurface;

    public PreviewSurface(Surface surface) {
        this.surface = surface;
        this.surfaceTexture = null;
        this.ownsSurface = false;
    }

    public PreviewSurface(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
        this.surface = new Surface(surfaceTexture);
        this.ownsSurface = true;
    }

    public Surface getSurface() {
        return surface;
    }

    /** The texture this surface was built from; null for a SurfaceView's surface. */
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /** Drops the surface; one made from a texture here is released. */
    public void release() {
        if (surface != null && ownsSurface) {
            surface.release();
        }
        surface = null;
    }
}
