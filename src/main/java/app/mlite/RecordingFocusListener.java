/*
 * Tracks audio focus for a recording session and stops the session as soon as a focus change
 * reports anything other than gain.
 */
package app.mlite;

import android.media.AudioManager;

public final class RecordingFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final RecordingSession session;

    public RecordingFocusListener(RecordingSession recordingSession) {
        this.session = recordingSession;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        Logger.verbose("RecordingSession", "Audio focus changed: %d", Integer.valueOf(i));
        RecordingSession recordingSession = this.session;
        boolean z = true;
        // Only value 1 counts as holding focus; every other value clears the flag and calls
        // stop(), which also releases the recorder.
        if (i != 1) {
            z = false;
        }
        recordingSession.hasAudioFocus = z;
        if (!z) {
            this.session.stop();
        }
    }
}
