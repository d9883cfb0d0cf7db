package app.mlite;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * A preview surface handed to the listeners of a SurfaceView (built from its Surface) or of a
 * TextureView (built from its SurfaceTexture); release() frees the Surface that it made.
 */
public final class PreviewSurface {
    private final SurfaceTexture surfaceTexture;
    private Surface surface;
    private final boolean ownsSurface;
    /** The camera whose preview shows on this surface; null when none does. */
    public Camera camera;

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

    /** Switches the camera's torch on or off, where the camera has one. */
    public void setTorch(boolean on) {
        Camera device = this.camera;
        if (device == null) {
            return;
        }
        try {
            Camera.Parameters parameters = device.getParameters();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                device.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            AppLog.warn("PreviewSurface", "torch failed: %s", e.getMessage());
        }
    }

    /** Drops the surface; one made from a texture here is released. */
    public void release() {
        if (surface != null && ownsSurface) {
            surface.release();
        }
        surface = null;
    }
}
