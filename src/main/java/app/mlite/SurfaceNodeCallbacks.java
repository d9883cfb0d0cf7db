/*
 * Writes preview-view events into the SurfaceProvider's shared fields under its lock. An attached
 * view is kept only when it is a SurfaceView. A ready surface is wrapped in a new SurfaceNode and
 * the surface latch is counted down, while a destroyed surface clears the node. Size changes are
 * ignored.
 */
package app.mlite;

import android.view.SurfaceView;
import android.view.View;

/** Keeps a SurfaceProvider's surface node and view in step with its preview view. */
public final class SurfaceNodeCallbacks implements PreviewSurfaceListener {
    public final SurfaceProvider provider;

    public SurfaceNodeCallbacks(SurfaceProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onViewAttached(View view) {
        synchronized (provider.lock) {
            // Any other kind of view sets surfaceView to null, replacing an earlier SurfaceView.
            provider.surfaceView = view instanceof SurfaceView ? (SurfaceView) view : null;
        }
    }

    @Override
    public void onSurfaceReady(PreviewSurface surface) {
        synchronized (provider.lock) {
            // The node is set before the latch is counted down, so a waiter woken by the latch
            // already finds it.
            provider.surfaceNode = new SurfaceNode(surface);
        }
        // Wakes acquireSurfaceTexture, which waits for the node.
        provider.surfaceLatch.countDown();
    }

    @Override
    public void onSurfaceSizeChanged(PreviewSurface surface, int width, int height) {
    }

    @Override
    public void onSurfaceDestroyed(PreviewSurface surface) {
        synchronized (provider.lock) {
            provider.surfaceNode = null;
        }
    }
}
