package app.mlite;

/** Options for opening a camera (passed to CameraApi.openCamera). */
public final class CameraOpenOptions {
}
