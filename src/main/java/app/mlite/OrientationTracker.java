/*
 * Tracks the display rotation in degrees and pushes it, together with a device orientation value,
 * to registered SizeChangeListeners. While attached, a RotationCallbacks registered on the host's
 * PreviewView recomputes the rotation whenever the preview surface size changes, and calls
 * notifyListeners only if the value changed. The separate orientation listener is enabled on
 * resume and disabled on pause, in each case only when the device can detect orientation.
 */
package app.mlite;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import java.util.List;

public final class OrientationTracker implements Component {
    public int deviceOrientation;
    /**
     * Holds the last value from getDisplayRotation, one of 0, 90, 180 or 270; it starts at 0.
     */
    public int displayRotation;
    public final Context context;
    public final OrientationEventListener orientationListener;
    public final PreviewSurfaceListener surfaceListener;
    public final ListenerList listeners;

    // Display rotation in degrees, 0 when it cannot be determined
    public static int getDisplayRotation(OrientationTracker orientationTracker) {
        try {
            // "window" is the window service name; a null service or any RuntimeException falls
            // through to 0.
            WindowManager windowManager = (WindowManager) orientationTracker.context.getSystemService("window");
            if (windowManager != null) {
                // Maps rotation constants 0 to 3 to quarter turns, e.g. 1 gives 90; any other
                // value gives 0.
                int rotation = windowManager.getDefaultDisplay().getRotation();
                if (rotation == 0) {
                    return 0;
                }
                if (rotation == 1) {
                    return 90;
                }
                if (rotation == 2) {
                    return 180;
                }
                if (rotation != 3) {
                    return 0;
                }
                return 270;
            }
        } catch (RuntimeException unused) {
        }
        return 0;
    }

    /**
     * Removal in onDetach uses the listener object registered here, so both calls need hosts
     * holding the same PreviewView.
     */
    @Override
    public final void onAttach(ComponentHost host) {
        ((PreviewView) host.getComponent(PreviewView.class)).addSurfaceListener(this.surfaceListener);
    }

    @Override
    public final void onDetach(ComponentHost host) {
        ((PreviewView) host.getComponent(PreviewView.class)).removeSurfaceListener(this.surfaceListener);
    }

    public OrientationTracker(Context context) {
        this.context = context;
        this.listeners = new ListenerList();
        // Both listeners receive this tracker so their callbacks can read and update its fields.
        this.surfaceListener = new RotationCallbacks(this);
        this.orientationListener = new DeviceOrientationListener(this, context);
    }

    @Override
    public final void onPause(ComponentHost host) {
        OrientationEventListener orientationEventListener = this.orientationListener;
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.disable();
        }
    }

    @Override
    public final void onResume(ComponentHost host) {
        OrientationEventListener orientationEventListener = this.orientationListener;
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    /**
     * Calls each item in list order, passing display rotation first and device orientation second;
     * an item that is not a SizeChangeListener causes ClassCastException.
     */
    public static void notifyListeners(OrientationTracker orientationTracker) {
        List list = orientationTracker.listeners.items;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((SizeChangeListener) list.get(i)).onSizeChanged(orientationTracker.displayRotation, orientationTracker.deviceOrientation);
        }
    }
}
