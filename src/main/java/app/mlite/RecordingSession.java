/*
 * Wraps one MediaRecorder recording together with its audio focus request. The constructor numbers
 * the session, puts it in the idle state and builds a focus request whose listener stops the
 * session on focus loss. stop() ends the recording, gives focus back, moves the state to success
 * or error, and releases the recorder on every path. The duration comes either from a value frozen
 * by the info listener or from the time elapsed since pauseStartMillis.
 */
package app.mlite;

import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;

public final class RecordingSession {
    /**
     * Process-wide counter bumped by each constructor, so session ids start at 1 and increase.
     */
    public static int sessionCounter = 0;
    public final AudioFocusHelper audioFocusHelper;
    public AudioFocusRequestCompat audioFocusRequest;
    public String filePath;
    public boolean hasAudioFocus = false;
    public boolean paused;
    /**
     * Start timestamp in elapsedRealtime milliseconds; -1 means unset and yields a duration of 0.
     */
    public long pauseStartMillis = -1;
    public final MediaRecorder recorder;
    public final int sessionId;
    public final RecordingSessionHolder owner;
    /**
     * Holds the duration frozen by the info listener; stop() reads it when paused is set.
     */
    public long startTimeMillis;
    /**
     * Starts as idle and becomes success or error in stop(); stop() calls the recorder only when
     * the state is recording.
     */
    public String state;

    /**
     * The state is assigned in finally, so it changes even if the debug log throws.
     */
    public static void promoteState(RecordingSession recordingSession, String newState) {
        try {
            Logger.debug("RecordingSession", "Promote recording state of session [%d] from [%s] to [%s]", Integer.valueOf(recordingSession.sessionId), recordingSession.state, newState);
        } finally {
            recordingSession.state = newState;
        }
    }

    public RecordingSession(RecordingSessionHolder recordingSessionHolder) {
        this.owner = recordingSessionHolder;
        int i = sessionCounter + 1;
        sessionCounter = i;
        this.sessionId = i;
        this.recorder = new MediaRecorder();
        this.state = "idle";
        Object systemService = AppContextProvider.getContext().getSystemService("audio");
        if (systemService == null) {
            throw null;
        }
        this.audioFocusHelper = new AudioFocusHelper((AudioManager) systemService);
        AudioAttributesCompat.Builder audioAttributesBuilder = new AudioAttributesCompat.Builder();
        audioAttributesBuilder.setContentType(1);
        audioAttributesBuilder.setUsage(1);
        AudioAttributesCompat audioAttributesCompat = audioAttributesBuilder.build();
        AudioFocusConfig audioFocusConfig = new AudioFocusConfig();
        RecordingFocusListener recordingFocusListener = new RecordingFocusListener(this);
        Handler handler = new Handler(Looper.getMainLooper());
        audioFocusConfig.listener = recordingFocusListener;
        audioFocusConfig.handler = handler;
        audioFocusConfig.audioAttributes = audioAttributesCompat;
        // The same focus listener and main-looper handler go into both the config and the request;
        // the gain type is read from audioFocusConfig.focusGain.
        this.audioFocusRequest = new AudioFocusRequestCompat.Builder(audioFocusConfig.focusGain).setOnAudioFocusChangeListener(recordingFocusListener, handler).setAudioAttributes(audioAttributesCompat).build();
    }

    /**
     * When the session is not recording, returns a failed result with 0 ms. Otherwise it stops the
     * recorder, abandons focus if held, and reports success with the computed duration. If the
     * recorder's stop throws a RuntimeException, it logs it, still abandons focus, marks the state
     * error and returns a failed result. The finally releases the recorder on every path, so the
     * session cannot record again afterwards.
     */
    public final RecordingResult stop() {
        try {
            if (this.state != "recording") {
                return new RecordingResult(false, 0, this.filePath);
            }
            try {
                this.recorder.stop();
                // Focus is given back only when it is held and a request exists; the flag is then
                // cleared so focus is not abandoned twice.
                if (this.hasAudioFocus && this.audioFocusRequest != null) {
                    AudioFocusHelper audioFocusHelper = this.audioFocusHelper;
                    AudioFocusRequestCompat focusRequest = this.audioFocusRequest;
                    int abandonAudioFocus = AudioManagerCompat.abandonAudioFocusRequest(audioFocusHelper.manager, focusRequest);
                    // Any result other than 1 is only logged, and the stop still counts as a
                    // success.
                    if (abandonAudioFocus != 1) {
                        Logger.warn("RecordingSession", "AudioFocusHelper.abandonAudioFocus() failed with result: %d", Integer.valueOf(abandonAudioFocus));
                    }
                    this.hasAudioFocus = false;
                }
                promoteState(this, "success");
            } catch (RuntimeException e) {
                Logger.exception("RecordingSession", e, "MediaRecorder.stop() failed");
                if (this.hasAudioFocus && this.audioFocusRequest != null) {
                    AudioManagerCompat.abandonAudioFocusRequest(this.audioFocusHelper.manager, this.audioFocusRequest);
                    this.hasAudioFocus = false;
                }
                promoteState(this, "error");
                return new RecordingResult(false, 0, this.filePath);
            }
            long j;
            // Example: a start at elapsedRealtime 10000 and a stop at 25000 with no limit hit
            // gives 15000 ms; after a limit hit the frozen startTimeMillis is used instead.
            if (this.paused) {
                j = this.startTimeMillis;
            } else {
                long start = this.pauseStartMillis;
                j = start == -1 ? 0 : SystemClock.elapsedRealtime() - start;
            }
            return new RecordingResult(true, j, this.filePath);
        } finally {
            this.recorder.release();
        }
    }
}
