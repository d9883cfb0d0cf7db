/*
 * Keeps a VideoSurfaceController's wrapped surface in step with a SurfaceHolder. The first size
 * change wraps the holder's Surface and announces it, and later changes to the same Surface only
 * update the size. When that Surface is destroyed, the state is cleared, listeners are told and
 * the wrapper is released. Surfaces are matched by reference, so destroying a different Surface
 * leaves the current one alone.
 */
package app.mlite;

import android.view.SurfaceHolder;

import java.util.List;

public final class VideoSurfaceHolderCallback implements SurfaceHolder.Callback {
    public final VideoSurfaceController controller;

    public VideoSurfaceHolderCallback(VideoSurfaceController videoSurfaceController) {
        this.controller = videoSurfaceController;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        int i;
        VideoSurfaceController surfaceController = this.controller;
        PreviewSurface surface = surfaceController.surface;
        if (surface != null && surface.getSurface() == holder.getSurface()) {
            // State is cleared before listeners run, and the wrapper is released only after all of
            // them have seen it.
            surfaceController.surface = null;
            surfaceController.width = 0;
            surfaceController.height = 0;
            List listeners = surfaceController.host.listeners;
            int size = listeners.size();
            for (i = 0; i < size; i++) {
                ((PreviewSurfaceListener) listeners.get(i)).onSurfaceDestroyed(surface);
            }
            surface.release();
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        int i;
        VideoSurfaceController surfaceController = this.controller;
        PreviewSurface surface = surfaceController.surface;
        if (surface != null) {
            if (surface.getSurface() == holder.getSurface()) {
                surfaceController.width = width;
                surfaceController.height = height;
                VideoSurfaceController.notifySizeChanged(surfaceController, surface, width, height);
                return;
            }
            // A wrapper for a different Surface is released here and replaced below.
            surface.release();
        }
        PreviewSurface surface2 = new PreviewSurface(holder.getSurface());
        surfaceController.surface = surface2;
        List listeners = surfaceController.host.listeners;
        int size = listeners.size();
        // Listeners hear onSurfaceReady before the controller's size is set, then the size change
        // is sent.
        for (i = 0; i < size; i++) {
            ((PreviewSurfaceListener) listeners.get(i)).onSurfaceReady(surface2);
        }
        surfaceController.width = width;
        surfaceController.height = height;
        VideoSurfaceController.notifySizeChanged(surfaceController, surface2, width, height);
    }
}
