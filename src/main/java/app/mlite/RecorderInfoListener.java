/*
 * Listens for recorder info events. When a limit is hit, it freezes the session's elapsed time and
 * tells the audio source's host, but only if the session is still the holder's current one.
 */
package app.mlite;

import android.media.MediaRecorder;
import android.os.SystemClock;

public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final RecordingSession session;

    public RecorderInfoListener(RecordingSession recordingSession) {
        this.session = recordingSession;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int i, int i2) {
        // 800: max duration reached, 801: max file size reached
        if (i == 800 || i == 801) {
            RecordingSession recordingSession = this.session;
            // Setting paused makes stop() report the frozen value in startTimeMillis instead of
            // measuring again.
            recordingSession.paused = true;
            long j = recordingSession.pauseStartMillis;
            // pauseStartMillis holds a start timestamp from elapsedRealtime, or -1 if never set,
            // which counts as 0 ms. For example, a start of 5000 and a now of 65000 store 60000.
            if (j == -1) {
                j = 0;
            } else {
                j = SystemClock.elapsedRealtime() - j;
            }
            recordingSession.startTimeMillis = j;
            RecordingSessionHolder recordingSessionHolder = this.session.owner;
            RecordingSession recordingSession2 = recordingSessionHolder.session;
            // Events from a session that is no longer the holder's current one are not forwarded
            // to the host.
            if (recordingSession2 == this.session) {
                AudioSource audioSource = recordingSessionHolder.audioSource;
                audioSource.host.onRecordingLimitReached();
            }
        }
    }
}
