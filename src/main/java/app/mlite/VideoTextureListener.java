/*
 * Tracks a TextureView's SurfaceTexture for a TextureSurfaceController and calls its host's
 * surface listeners directly. Availability replaces and releases any earlier wrapper, then gives
 * each listener onSurfaceReady and onSurfaceSizeChanged in turn. Size changes and destruction act
 * only when the event's texture is the wrapped one. On destruction the state is cleared, listeners
 * are told, and the wrapper is released last.
 */
package app.mlite;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.List;

public final class VideoTextureListener implements TextureView.SurfaceTextureListener {
    public final TextureSurfaceController controller;

    public VideoTextureListener(TextureSurfaceController textureSurfaceController) {
        this.controller = textureSurfaceController;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        TextureSurfaceController surfaceController = this.controller;
        PreviewSurface surface2 = surfaceController.surface;
        // A size event for a texture other than the wrapped one is ignored.
        if (surface2 != null && surface2.getSurfaceTexture() == surface) {
            surfaceController.width = width;
            surfaceController.height = height;
            List listeners = surfaceController.host.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((PreviewSurfaceListener) listeners.get(i)).onSurfaceSizeChanged(surface2, width, height);
            }
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        TextureSurfaceController surfaceController = this.controller;
        PreviewSurface surface2 = surfaceController.surface;
        if (surface2 != null && surface2.getSurfaceTexture() == surface) {
            surfaceController.surface = null;
            // Width and height are zeroed along with the surface, so no stale size outlives it.
            surfaceController.width = 0;
            surfaceController.height = 0;
            List listeners = surfaceController.host.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((PreviewSurfaceListener) listeners.get(i)).onSurfaceDestroyed(surface2);
            }
            surface2.release();
        }
        // True tells the TextureView to release the SurfaceTexture itself after this returns.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        TextureSurfaceController surfaceController = this.controller;
        PreviewSurface surface3 = surfaceController.surface;
        // Cleared before release so the field never holds a released wrapper.
        surfaceController.surface = null;
        if (surface3 != null) {
            surface3.release();
        }
        PreviewSurface surface4 = new PreviewSurface(surface);
        surfaceController.surface = surface4;
        surfaceController.width = width;
        surfaceController.height = height;
        List listeners = surfaceController.host.listeners;
        int size = listeners.size();
        // Each listener gets ready and size together before the next listener is called, so
        // earlier listeners are fully set up first.
        for (int i = 0; i < size; i++) {
            PreviewSurfaceListener listener = (PreviewSurfaceListener) listeners.get(i);
            listener.onSurfaceReady(surface4);
            listener.onSurfaceSizeChanged(surface4, width, height);
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture p0) {
    }
}
