/*
 * Converts a recording result into a CameraInfo of width, height, file path, frame rate and camera
 * facing, checking the facing value along the way.
 */
package app.mlite;

public final class CameraInfoFactory {
    /**
     * Accepts only 0 and 1 and returns them unchanged; any other value, such as 2, throws a
     * RuntimeException whose message ends with that value.
     */
    public static int toCameraFacing(int i) {
        int i2;
        if (i == 0) {
            i2 = 0;
        } else if (1 == i) {
            i2 = 1;
        } else {
            StringBuilder sb = new StringBuilder("Could not convert camera facing from optic: ");
            sb.append(i);
            throw new RuntimeException(sb.toString());
        }
        return i2;
    }

    public static CameraInfo buildCameraInfo(RecordingResult2 recordingResult2) {
        // A null result yields null rather than throwing.
        if (recordingResult2 == null) {
            return null;
        }
        int intValue = ((Integer) recordingResult2.getValue(RecordingResult2.WIDTH)).intValue();
        int intValue2 = ((Integer) recordingResult2.getValue(RecordingResult2.HEIGHT)).intValue();
        String str = (String) recordingResult2.getNullable(RecordingResult2.FILE_PATH);
        int intValue3 = ((Integer) recordingResult2.getValue(RecordingResult2.FRAME_RATE)).intValue();
        // Facing goes through toCameraFacing, so a stored facing other than 0 or 1 aborts the
        // whole build with an exception.
        int cameraFacing = toCameraFacing(((Integer) recordingResult2.getValue(RecordingResult2.FACING)).intValue());
        if (((Boolean) recordingResult2.getNullable(RecordingResult2.STABILIZED)).booleanValue()) {
            recordingResult2.getNullable(RecordingResult2.ROTATION);
        }
        recordingResult2.getNullable(RecordingResult2.DURATION);
        return new CameraInfo(intValue, intValue2, str, intValue3, cameraFacing);
    }
}
