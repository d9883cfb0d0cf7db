package app.mlite;

/** The device camera that was opened: its id, which way it faces and its sensor orientation. */
public final class OpenedCameraInfo {
    public final int cameraId;
    /** Camera.CameraInfo facing: CAMERA_FACING_BACK or CAMERA_FACING_FRONT. */
    public final int facing;
    /** Degrees the sensor image is turned from the device's natural orientation. */
    public final int orientation;

    public OpenedCameraInfo(int cameraId, int facing, int orientation) {
        this.cameraId = cameraId;
        this.facing = facing;
        this.orientation = orientation;
    }
}
