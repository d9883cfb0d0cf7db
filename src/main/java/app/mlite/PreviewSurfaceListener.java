/*
 * Declares callbacks for a preview surface becoming ready, changing size or being destroyed, and
 * for a view attaching.
 */
package app.mlite;

import android.view.View;

public interface PreviewSurfaceListener {
    void onSurfaceDestroyed(PreviewSurface surface);

    void onSurfaceReady(PreviewSurface surface);

    void onSurfaceSizeChanged(PreviewSurface surface, int i, int i2);

    void onViewAttached(View view);
}
