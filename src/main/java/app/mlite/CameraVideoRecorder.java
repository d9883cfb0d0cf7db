/*
 * Wraps MediaRecorder to record into either a file descriptor or a path. Both start methods go
 * through startRecording, which creates the recorder, notifies the listener after creation and
 * again after prepare, and then starts it. They then return a RecordingSession2 stamped with the
 * start time. stopRecording stops, resets and releases the recorder and clears the field, so the
 * next start builds a fresh recorder. The recorder field is shared between start and stop without
 * locking.
 */
package app.mlite;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class CameraVideoRecorder implements VideoRecorder {
    /**
     * When true, only an audio source is set and the whole profile is applied. Otherwise only the
     * profile's video settings are set.
     */
    public final boolean audioOnly;
    public final RecorderListener listener;
    public MediaRecorder recorder;

    public CameraVideoRecorder(boolean z, RecorderListener recorderListener) {
        this.audioOnly = z;
        this.listener = recorderListener;
    }

    /**
     * i is the orientation hint and applies only when z is true; otherwise the hint is 0.
     */
    private void startRecording(CamcorderProfile camcorderProfile, FileDescriptor fileDescriptor, int i, boolean z) throws IOException {
        this.recorder = new MediaRecorder();
        RecorderListener recorderListener = this.listener;
        // No video source is set in this method. MediaRecorder needs its sources set before
        // setOutputFormat, and onRecorderCreated runs before that point.
        recorderListener.onRecorderCreated(this.recorder);
        if (this.audioOnly) {
            // Source 5 is MediaRecorder.AudioSource.CAMCORDER. setProfile applies the output
            // format, encoders and bit rates in one call.
            this.recorder.setAudioSource(5);
            this.recorder.setProfile(camcorderProfile);
        } else {
            this.recorder.setOutputFormat(camcorderProfile.fileFormat);
            this.recorder.setVideoFrameRate(camcorderProfile.videoFrameRate);
            this.recorder.setVideoSize(camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight);
            this.recorder.setVideoEncodingBitRate(camcorderProfile.videoBitRate);
            this.recorder.setVideoEncoder(camcorderProfile.videoCodec);
        }
        this.recorder.setOrientationHint(z ? i : 0);
        this.recorder.setOutputFile(fileDescriptor);
        // prepare must come before start. onRecorderPrepared sees the recorder between the two,
        // and a failure in either leaves this.recorder set until stopRecording.
        this.recorder.prepare();
        recorderListener.onRecorderPrepared(this.recorder);
        this.recorder.start();
    }

    @Override
    public final RecordingResult2 startRecordingFd(CamcorderProfile camcorderProfile, FileDescriptor fileDescriptor, int i, int i2, boolean z, RecordingCallback recordingCallback, boolean z2) throws IOException {
        // i2 is passed as the orientation and stored in the session next to i; z2 is not used.
        startRecording(camcorderProfile, fileDescriptor, i2, z);
        RecordingSession2 recordingSession2 = new RecordingSession2(null, fileDescriptor, camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight, i2, i);
        RecordingState recordingState = RecordingResult2.START_TIME;
        // Fails when a recording callback is supplied
        if (recordingCallback != null) {
            throw new NullPointerException("now");
        }
        // The start time comes from the monotonic elapsedRealtime clock and is read after the
        // recorder has started.
        recordingSession2.put(recordingState, SystemClock.elapsedRealtime());
        return new RecordingResult2(recordingSession2);
    }

    @Override
    public final RecordingResult2 startRecordingPath(CamcorderProfile camcorderProfile, String str, int i, int i2, boolean z, RecordingCallback recordingCallback, boolean z2) throws IOException {
        // Mode rws opens the path for reading and writing, creates the file if it is missing, and
        // writes content and metadata synchronously.
        startRecording(camcorderProfile, new RandomAccessFile(str, "rws").getFD(), i2, z);
        RecordingSession2 recordingSession2 = new RecordingSession2(str, null, camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight, i2, i);
        // Only the path variant records the audio and video codecs in the session.
        recordingSession2.put(RecordingResult2.AUDIO_CODEC, camcorderProfile.audioCodec);
        recordingSession2.put(RecordingResult2.VIDEO_CODEC, camcorderProfile.videoCodec);
        RecordingState recordingState = RecordingResult2.START_TIME;
        // Fails when a recording callback is supplied
        if (recordingCallback != null) {
            throw new NullPointerException("now");
        }
        recordingSession2.put(recordingState, SystemClock.elapsedRealtime());
        return new RecordingResult2(recordingSession2);
    }

    @Override
    public final void stopRecording() {
        try {
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder != null) {
                mediaRecorder.stop();
            }
        } catch (RuntimeException e) {
            // A stop failure is rethrown wrapped, but the finally block resets and releases the
            // recorder before the exception leaves.
            throw new RuntimeException(e);
        } finally {
            MediaRecorder mediaRecorder2 = this.recorder;
            if (mediaRecorder2 != null) {
                mediaRecorder2.reset();
                this.recorder.release();
                // Clearing the field turns a second stopRecording into a no-op.
                this.recorder = null;
            }
        }
    }
}
