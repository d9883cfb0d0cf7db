package app.mlite;

/** How a camera session is set up when the camera opens (passed to CameraApi.openCamera). */
public final class CameraSessionConfig {
}
