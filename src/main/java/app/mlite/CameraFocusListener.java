/*
 * After each focus result, reschedules the camera controller's focus-reset task unless resetting
 * is disabled, replacing any reset still pending.
 */
package app.mlite;

import android.graphics.Point;

public final class CameraFocusListener implements FocusCallback {
    public final CameraHolder camera;

    public CameraFocusListener(CameraHolder camera) {
        this.camera = camera;
    }

    @Override
    public final void onFocusResult(Integer num, Point point) {
        CameraController cameraController = camera.controller;
        if (!cameraController.focusResetDisabled) {
            // Delay in milliseconds: 2000 normally, or 4000 when extendedFocusDelay is set.
            long j = 2000;
            if (cameraController.extendedFocusDelay) {
                j = 4000;
            }
            // Cancel and reschedule run under the controller's lock, so other code that locks the
            // controller sees them as one step.
            synchronized (cameraController) {
                CameraController.cancelFocusReset(cameraController);
                cameraController.focusResetTask = cameraController.scheduler.schedule(new ResetFocusRunnable(cameraController), "reset_focus", j);
            }
        }
    }
}
