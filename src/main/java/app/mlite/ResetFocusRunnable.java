package app.mlite;

/** Gives the camera back its own continuous focus some time after a tap focused it on a point. */
public final class ResetFocusRunnable implements Runnable {
    public final CameraController controller;

    public ResetFocusRunnable(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        synchronized (this.controller) {
            this.controller.focusResetTask = null;
        }
        this.controller.cameraSession.resetFocus();
    }
}
