/*
 * Tracks a TextureView's SurfaceTexture for a VideoSurfaceController. A newly available texture
 * replaces and releases any earlier wrapper, and size changes for the wrapped texture update the
 * stored size. When that texture is destroyed, the state is cleared, listeners are told and the
 * wrapper is released. Textures are matched by reference, so events for another texture are
 * ignored, except availability, which always takes over.
 */
package app.mlite;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.List;

public final class VideoTextureCallback implements TextureView.SurfaceTextureListener {
    public final VideoSurfaceController controller;

    public VideoTextureCallback(VideoSurfaceController videoSurfaceController) {
        this.controller = videoSurfaceController;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        VideoSurfaceController surfaceController = this.controller;
        PreviewSurface surface2 = surfaceController.surface;
        // True only when a wrapper exists and wraps this very texture.
        if (!(surface2 == null || surface2.getSurfaceTexture() != surface)) {
            surfaceController.surface = null;
            surfaceController.width = 0;
            surfaceController.height = 0;
            List listeners = surfaceController.host.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((PreviewSurfaceListener) listeners.get(i)).onSurfaceDestroyed(surface2);
            }
            surface2.release();
        }
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // returns, even when it was not the wrapped one.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        VideoSurfaceController surfaceController = this.controller;
        PreviewSurface surface2 = surfaceController.surface;
        // Cleared before release so the controller never points at a released wrapper.
        surfaceController.surface = null;
        if (surface2 != null) {
            surface2.release();
        }
        PreviewSurface surface3 = new PreviewSurface(surface);
        surfaceController.surface = surface3;
        // Unlike the SurfaceHolder path, the size is stored before listeners hear onSurfaceReady.
        surfaceController.width = width;
        surfaceController.height = height;
        List listeners = surfaceController.host.listeners;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((PreviewSurfaceListener) listeners.get(i)).onSurfaceReady(surface3);
        }
        VideoSurfaceController.notifySizeChanged(surfaceController, surface3, width, height);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        VideoSurfaceController surfaceController = this.controller;
        PreviewSurface surface2 = surfaceController.surface;
        if (surface2 != null && surface2.getSurfaceTexture() == surface) {
            surfaceController.width = width;
            surfaceController.height = height;
            VideoSurfaceController.notifySizeChanged(surfaceController, surface2, width, height);
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture p0) {
    }
}
