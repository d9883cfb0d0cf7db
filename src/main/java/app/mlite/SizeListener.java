/*
 * Passes a new rotation to a SurfaceController and stores it only when it differs; when called
 * from OrientationTracker.notifyListeners, the first argument is the display rotation in degrees
 * and the second is not read.
 */
package app.mlite;

public final class SizeListener implements SizeChangeListener {
    public final SurfaceController controller;

    public SizeListener(SurfaceController surfaceController) {
        this.controller = surfaceController;
    }

    @Override
    public final void onSizeChanged(int i, int i2) {
        SurfaceController surfaceController = this.controller;
        if (surfaceController.rotation != i) {
            surfaceController.rotation = i;
            for (Object obj : surfaceController.entries.values()) {
            }
        }
    }
}
