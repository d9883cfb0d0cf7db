package app.mlite;

import android.hardware.Camera;

/** Turns the device camera's values into the ones the app's camera classes use. */
public final class CameraConverters {
    private CameraConverters() {
    }

    /** Camera.CameraInfo facing to the app's facing: 1 front, 0 back. */
    public static int toFacing(int cameraInfoFacing) {
        return cameraInfoFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 1 : 0;
    }

    /** The file and size of a started or finished recording. */
    public static CaptureResult toCaptureResult(RecordingResult2 recordingResult) {
        Object width = recordingResult.getNullable(RecordingResult2.WIDTH);
        Object height = recordingResult.getNullable(RecordingResult2.HEIGHT);
        return new CaptureResult((String) recordingResult.getNullable(RecordingResult2.FILE_PATH),
                width == null ? 0 : (Integer) width, height == null ? 0 : (Integer) height);
    }
}
