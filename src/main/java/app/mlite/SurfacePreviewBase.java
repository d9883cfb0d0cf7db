package app.mlite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A preview view: a container that holds the view showing the preview surface with an overlay
 * above it, the current surface and its size, and the listeners of the surface. A listener added
 * while a surface exists is told of it (ready, then its size) at once.
 */
public abstract class SurfacePreviewBase implements PreviewView {
    public final SurfaceListenerHost host = new SurfaceListenerHost();
    public final FrameLayout container;
    public final FrameLayout overlay;
    public View previewView;
    public PreviewSurface surface;
    public int width;
    public int height;

    protected SurfacePreviewBase(Context context) {
        container = new FrameLayout(context);
        overlay = new FrameLayout(context);
        container.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Puts the view under the overlay in place of the previous preview view and tells the listeners. */
    protected final void attachPreview(View view) {
        if (previewView != null) {
            container.removeView(previewView);
        }
        previewView = view;
        container.addView(view, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < host.listeners.size(); i++) {
            host.listeners.get(i).onViewAttached(view);
        }
    }

    @Override
    public void addSurfaceListener(PreviewSurfaceListener listener) {
        if (host.listeners.contains(listener)) {
            return;
        }
        host.listeners.add(listener);
        if (surface != null) {
            listener.onSurfaceReady(surface);
            listener.onSurfaceSizeChanged(surface, width, height);
        }
    }

    @Override
    public void removeSurfaceListener(PreviewSurfaceListener listener) {
        host.listeners.remove(listener);
    }

    @Override
    public View getOverlayView() {
        return overlay;
    }

    @Override
    public View getPreviewView() {
        return previewView;
    }

    @Override
    public boolean hasSurface() {
        return surface != null;
    }
}
