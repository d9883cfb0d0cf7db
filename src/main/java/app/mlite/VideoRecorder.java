package app.mlite;

import android.media.CamcorderProfile;

import java.io.FileDescriptor;
import java.io.IOException;

/** Records video from the camera to a file, with the settings of a camcorder profile. */
public interface VideoRecorder {
    /** Records to the descriptor; facing and rotation are stored with the result. */
    RecordingResult2 startRecordingFd(CamcorderProfile profile, FileDescriptor fileDescriptor, int facing, int rotation, boolean useRotationHint, RecordingCallback callback, boolean mirrored) throws IOException;

    /** Records to the file at the path; facing and rotation are stored with the result. */
    RecordingResult2 startRecordingPath(CamcorderProfile profile, String path, int facing, int rotation, boolean useRotationHint, RecordingCallback callback, boolean mirrored) throws IOException;

    void stopRecording();
}
