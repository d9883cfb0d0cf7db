/*
 * Declares a ViewHost that exposes preview and overlay views, accepts a SurfaceView, reports
 * whether it has a surface and manages surface listeners.
 */
package app.mlite;

import android.view.SurfaceView;
import android.view.View;

public interface PreviewView extends ViewHost {
    void addSurfaceListener(PreviewSurfaceListener listener);

    View getOverlayView();

    View getPreviewView();

    boolean hasSurface();

    void removeSurfaceListener(PreviewSurfaceListener listener);

    void setSurfaceView(SurfaceView surfaceView);
}
