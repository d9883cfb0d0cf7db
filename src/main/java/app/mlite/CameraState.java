package app.mlite;

/** Whether the camera device is closed, opening, showing its preview or recording. */
public enum CameraState {
    CLOSED,
    OPENING,
    PREVIEWING,
    RECORDING
}
