package app.mlite;

/** Gives the parts of the camera screen the controller, and through it the open camera session. */
public final class CameraHolder {
    public final CameraController controller;

    public CameraHolder(CameraController controller) {
        this.controller = controller;
    }

    public static CameraSession getSession(CameraHolder holder) {
        return holder.controller.cameraSession;
    }
}
