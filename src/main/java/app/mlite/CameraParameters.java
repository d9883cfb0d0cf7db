package app.mlite;

/** Camera parameters to apply to the open camera (passed to CameraApi.applyParameters). */
public final class CameraParameters {
}
