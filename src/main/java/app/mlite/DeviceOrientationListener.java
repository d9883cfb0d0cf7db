/*
 * Turns raw device orientation angles into the nearest multiple of 90 and updates an
 * OrientationTracker. Its listeners are notified only when the snapped angle or the display
 * rotation changes.
 */
package app.mlite;

import android.content.Context;
import android.view.OrientationEventListener;

public final class DeviceOrientationListener extends OrientationEventListener {
    public final OrientationTracker rotationTracker;

    public DeviceOrientationListener(OrientationTracker orientationTracker, Context context) {
        super(context);
        this.rotationTracker = orientationTracker;
    }

    @Override
    public final void onOrientationChanged(int i) {
        // Rounds to the nearest quarter turn: 44 maps to 0, 45 to 90, 315 to 0. The added 360
        // keeps the sum non-negative for the -1 unknown value, which becomes 0.
        int i2 = (((i + 45) + 360) / 90) % 4;
        int i3 = i2 * 90;
        OrientationTracker orientationTracker = this.rotationTracker;
        int displayRotation = OrientationTracker.getDisplayRotation(orientationTracker);
        if (orientationTracker.deviceOrientation != i3 || orientationTracker.displayRotation != displayRotation) {
            orientationTracker.deviceOrientation = i3;
            orientationTracker.displayRotation = displayRotation;
            OrientationTracker.notifyListeners(orientationTracker);
        }
    }
}
