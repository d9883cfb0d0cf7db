/*
 * Surface listener for OrientationTracker in which only size changes do anything: they re-read the
 * display rotation and update the tracker.
 */
package app.mlite;

import android.view.View;

public final class RotationCallbacks implements PreviewSurfaceListener {
    public final OrientationTracker tracker;

    @Override
    public final void onSurfaceDestroyed(PreviewSurface surfaceNode) {
    }

    @Override
    public final void onSurfaceReady(PreviewSurface surfaceNode) {
    }

    @Override
    public final void onViewAttached(View view) {
    }

    public RotationCallbacks(OrientationTracker orientationTracker) {
        this.tracker = orientationTracker;
    }

    @Override
    public final void onSurfaceSizeChanged(PreviewSurface surfaceNode, int i, int i2) {
        OrientationTracker orientationTracker = this.tracker;
        int rotation = OrientationTracker.getDisplayRotation(orientationTracker);
        // Notifying only on a real change means that two resizes at an unchanged rotation, e.g.
        // both at 90, reach listeners at most once.
        if (orientationTracker.displayRotation != rotation) {
            orientationTracker.displayRotation = rotation;
            OrientationTracker.notifyListeners(orientationTracker);
        }
    }
}
