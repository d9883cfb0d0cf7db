/*
 * Reports camera events to listeners by posting each call to a main-looper handler, so listeners
 * run on the main thread whichever thread reports the event. State events go only to the
 * CameraStateListener entries of the list. An opened camera is reported as PREVIEWING and an error
 * as CLOSED. Capture events go to a single CaptureCallback.
 */
package app.mlite;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Tells the camera's listeners of its events, on the main thread. */
public final class CameraEvents {
    /**
     * Bound to the main looper at class load.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CameraEvents() {
    }

    public static void dispatchOpening(List<Object> listeners) {
        dispatchState(listeners, CameraState.OPENING);
    }

    public static void dispatchOpened(List<Object> listeners) {
        dispatchState(listeners, CameraState.PREVIEWING);
    }

    /** A camera that failed to open or reopen is closed. */
    public static void dispatchError(Exception exc, List<Object> listeners) {
        AppLog.warn("CameraEvents", "camera error: %s", exc.getMessage());
        dispatchState(listeners, CameraState.CLOSED);
    }

    private static void dispatchState(List<Object> listeners, CameraState state) {
        for (Object listener : listeners) {
            if (listener instanceof CameraStateListener) {
                // The listener is captured when the state is dispatched, so it is still told even
                // if it leaves the list before the post runs.
                MAIN.post(() -> ((CameraStateListener) listener).onCameraStateChanged(state));
            }
        }
    }

    public static void dispatchCaptureStarted(CaptureCallback callback, CaptureResult result) {
        MAIN.post(() -> callback.onCaptureStarted(result));
    }

    public static void dispatchCaptureEnded(CaptureCallback callback, CaptureResult result) {
        MAIN.post(() -> callback.onCaptureEnded(result));
    }

    public static void dispatchCaptureError(CaptureCallback callback, Exception exc) {
        MAIN.post(() -> callback.onCaptureError(exc));
    }
}
