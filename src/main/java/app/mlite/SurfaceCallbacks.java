/*
 * Keeps SurfaceController.surfaceNode in step with the preview surface: it is stored when the
 * surface is ready and cleared when it is destroyed, while size changes leave it as is. In every
 * callback, the controller's listener list is consulted only when the node reports a non-null
 * surface.
 */
package app.mlite;

import android.view.View;

import java.util.List;

public final class SurfaceCallbacks implements PreviewSurfaceListener {
    public final SurfaceController controller;

    @Override
    public final void onViewAttached(View view) {
    }

    public SurfaceCallbacks(SurfaceController surfaceController) {
        this.controller = surfaceController;
    }

    @Override
    public final void onSurfaceReady(PreviewSurface surfaceNode) {
        SurfaceController surfaceController = this.controller;
        // The node is stored before the surface check, so the controller holds it even while its
        // surface is still null.
        surfaceController.surfaceNode = surfaceNode;
        if (surfaceNode.getSurface() != null) {
            List list = surfaceController.listeners.items;
            if (0 < list.size()) {
                list.get(0);
                throw new NullPointerException("onSurfaceCreated");
            }
        }
    }

    @Override
    public final void onSurfaceDestroyed(PreviewSurface surfaceNode) {
        SurfaceController surfaceController = this.controller;
        // Cleared before anything else, whether or not the node still reports a surface.
        surfaceController.surfaceNode = null;
        if (surfaceNode.getSurface() != null) {
            List list = surfaceController.listeners.items;
            if (0 < list.size()) {
                list.get(0);
                throw new NullPointerException("onSurfaceDestroyed");
            }
        }
    }

    @Override
    public final void onSurfaceSizeChanged(PreviewSurface surfaceNode, int i, int i2) {
        SurfaceController surfaceController = this.controller;
        if (surfaceNode.getSurface() != null) {
            List list = surfaceController.listeners.items;
            if (0 < list.size()) {
                list.get(0);
                throw new NullPointerException("onSurfaceChanged");
            }
        }
    }
}
