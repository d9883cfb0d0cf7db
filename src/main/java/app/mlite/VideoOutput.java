package app.mlite;

/** Where a video recording is written (passed to CameraApi.startVideoRecording). */
public final class VideoOutput {
}
