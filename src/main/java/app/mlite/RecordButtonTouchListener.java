/*
 * Drives push-to-record on a record button. A press checks the record-audio permission and
 * requests it if missing. With permission it clears any leftover session and takes a fresh one
 * from idle through preparing, prepared and starting to recording, configuring MediaRecorder and
 * taking audio focus along the way. Moves during a recording update the UI for whether the finger
 * is still on the button. Release or cancel stops the session and swaps in a new one, then either
 * submits the clip or discards it and reports an error code, logging sampled analytics at each
 * stage.
 */
package app.mlite;

import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;

import com.facebook.common.stringformat.StringFormatUtil;
import com.ralteria.mlite.audiorecorder.plugins.core.composerbutton.AudioRecorderFragment;
import com.ralteria.mlite.audiorecorder.util.AudioRecorderSession$1;
import com.ralteria.mlite.util.media.MediaFileMetadata;

import java.io.File;
import java.io.IOException;

public final class RecordButtonTouchListener implements View.OnTouchListener {

    public final AudioRecorderFragment fragment;

    public RecordButtonTouchListener(AudioRecorderFragment audioRecorderFragment) {
        fragment = audioRecorderFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AudioRecorderFragment audioRecorderFragment = fragment;
        // Action codes follow MotionEvent: 0 is down, 1 up, 2 move and 3 cancel; any other code
        // returns false.
        int event_id = event.getAction();

        if (event_id != 0) {
            if (event_id != 1) {
                if (event_id == 2) {

                    // Moves matter only while recording, and the UI shows whether the finger is
                    // still inside the button; returning false leaves the move unconsumed.
                    if (audioRecorderFragment.controller.sessionHolder.session.state == "recording") {
                        boolean inButtonBounds = AudioRecorderFragment.isTouchInsideButton(audioRecorderFragment, view, event);
                        AudioRecorderFragment.updateRecordingUi(audioRecorderFragment, inButtonBounds);
                        audioRecorderFragment.onRecordingTouchMoved();
                    }
                    return false;
                }
                // Cancel falls through and is handled exactly like up.
                if (event_id != 3) {
                    return false;
                }
            }

            AudioRecorderFragment audioRecorderFragment2 = fragment;
            // True when the release point lies outside the button.
            boolean inButtonBounds2 = !AudioRecorderFragment.isTouchInsideButton(audioRecorderFragment2, view, event);
            AudioRecorderController audioRecorderController = audioRecorderFragment2.controller;
            RecordingSessionHolder recordingSessionHolder = audioRecorderController.sessionHolder;
            String stateRecordingContext = "recording";
            // Only a session in the recording state is stopped; up or cancel in any other state
            // does nothing and returns false.
            boolean z = recordingSessionHolder.session.state == stateRecordingContext;

            if (z) {
                RecordingResult result;
                // The finally swaps in a new session even if stop() throws, so the holder never
                // keeps a stopped session; the exception still propagates out of onTouch.
                try {
                    result = recordingSessionHolder.session.stop();
                } finally {
                    recordingSessionHolder.session = new RecordingSession(recordingSessionHolder);
                }
                boolean isLongRecording;
                // The clip is submitted only when released on the button, after a successful stop,
                // and lasting at least 1000 ms; for example, 1500 ms on the button submits, while
                // 800 ms does not.
                if (!inButtonBounds2 && result.success && result.durationMillis >= 1000) {
                    isLongRecording = true;
                }else {
                    isLongRecording = false;
                }

                if (isLongRecording) {
                    File file = new File(result.filePath);
                    MediaFileMetadata mediaFileMetadata = new MediaFileMetadata(file);

                    Logger.logInfo("AudioRecorderSession", "Submitting audio file for upload: [%s]", mediaFileMetadata.path);
                    MediaSendRequest mediaSendRequest = new MediaSendRequest(mediaFileMetadata, "mic");
                    audioRecorderController.tracker.dispatch(4, mediaSendRequest);

                    AnalyticsEvent2 analyticsEvent2 = AnalyticsLoggerFactory.create(AnalyticsContext2.INSTANCE);
                    if (analyticsEvent2.isSampled()) {
                        analyticsEvent2.addString("recording_state", "submitted");
                        analyticsEvent2.log();
                    }
                } else {
                    int errorCode;
                    // For an unsent clip, its path goes to a background task. Error code 1 means
                    // the release was outside the button, 3 means the clip was under 1000 ms, and
                    // 2 covers the remaining case, a failed stop of a clip long enough and
                    // released on the button.
                    BackgroundExecutor.INSTANCE.execute(new AudioRecorderSession$1(audioRecorderController, result.filePath));
                    if (inButtonBounds2) {
                        errorCode = 1;
                    } else {
                        if (result.durationMillis < 1000) {
                            errorCode = 3;
                        } else {
                            errorCode = 2;
                        }
                    }
                    AudioRecorderController.reportSessionError(errorCode);
                }
            }
            // After any stop, the listener is told, a sampled "stopped" event is logged, and the
            // UI is refreshed with whether the release was inside the button.
            if (z) {
                audioRecorderFragment2.recordingListener.onRecordingStopped();
                AnalyticsEvent2 analyticsEvent2 = AnalyticsLoggerFactory.create(AnalyticsContext2.INSTANCE);
                if (analyticsEvent2.isSampled()) {
                    analyticsEvent2.addString("recording_state", "stopped");
                    analyticsEvent2.log();
                }

                AudioRecorderFragment.updateRecordingUi(audioRecorderFragment2, !inButtonBounds2);
            }
            // Returns true only when a recording was actually stopped.
            return z;
        } else {
            AudioRecorderFragment audioRecorderFragment4 = fragment;
            // A press is ignored while the fragment has no host, though the event is still
            // consumed.
            if (((Fragment) audioRecorderFragment4).getHost() != null) {
                AudioPermissionHolder audioPermissionHolder = audioRecorderFragment4.permissionHolder;
                PermissionsResultCallback recordingPermissionsResultCallback = audioRecorderFragment4.permissionsResultCallback;
                ActionDispatcher actionDispatcher = audioPermissionHolder.owner;
                Permission permission = AudioPermissionHolder.recordAudioPermission;
                // Without record-audio permission the press only requests it through the
                // dispatcher; recording does not start on this press.
                if (actionDispatcher.hasPermission(permission.name)) {
                    RecordingSessionHolder recordingSessionHolder = audioRecorderFragment4.controller.sessionHolder;
                    // A leftover session that is not idle is stopped, its result discarded, and
                    // replaced, so the new press starts from idle.
                    if (recordingSessionHolder.session.state != "idle") {
                        recordingSessionHolder.session.stop();
                        recordingSessionHolder.session = new RecordingSession(recordingSessionHolder);
                    }
                    boolean z3 = false;

                    RecordingSession recordingSession = recordingSessionHolder.session;
                    String stateIdleContext = "idle";
                    // The fresh session must be idle; any other state throws
                    // IllegalStateException.
                    if (recordingSession.state != stateIdleContext) {
                        throw new IllegalStateException(StringFormatUtil.formatStrLocaleSafe("Unexpected state: [%s], expecting: [%s]", recordingSession.state, stateIdleContext));
                    }
                    MediaRecorder mediaRecorder = null;
                    boolean prepared = false;
                    try {
                        // Each clip gets its own short-lived .m4a temp file, and its path is
                        // stored on the session before preparing.
                        recordingSession.filePath = TempFiles.createShortLivedTempFile("audioclip_", ".m4a").getPath();
                        if (recordingSession.state != stateIdleContext) {
                            throw new IllegalStateException(StringFormatUtil.formatStrLocaleSafe("Unexpected state: [%s], expecting: [%s]", recordingSession.state, stateIdleContext));
                        }
                        String stateGetReady = "preparing";
                        RecordingSession.promoteState(recordingSession, stateGetReady);
                        mediaRecorder = recordingSession.recorder;
                        // With MediaRecorder constants, source 1 is the microphone, format 2 is
                        // MPEG-4 and encoder 3 is AAC; recording is mono at 8000 Hz, capped at
                        // 60000 ms, with an info listener tied to this session.
                        mediaRecorder.setAudioSource(1);
                        mediaRecorder.setOutputFormat(2);
                        mediaRecorder.setAudioEncoder(3);
                        mediaRecorder.setAudioChannels(1);
                        mediaRecorder.setAudioSamplingRate(8000);
                        mediaRecorder.setOutputFile(recordingSession.filePath);
                        mediaRecorder.setMaxDuration(60000);
                        mediaRecorder.setOnInfoListener(new RecorderInfoListener(recordingSession));
                        mediaRecorder.prepare();
                        String stateReadyToStartRecording = "prepared";
                        RecordingSession.promoteState(recordingSession, stateReadyToStartRecording);
                        prepared = true;
                    } catch (IOException | RuntimeException e) {
                        // A failure in creating the temp file, configuring or preparing is logged
                        // and moves the session to error; prepared stays false, so start is
                        // skipped.
                        Logger.logError("RecordingSession", e, "MediaRecorder.prepare() failed");
                        RecordingSession.promoteState(recordingSession, "error");
                    }
                    if (prepared) {
                        String str2 = "starting";
                        RecordingSession.promoteState(recordingSession, str2);

                        boolean recorderStarted = false;
                        try {
                            AudioFocusHelper audioFocusState = recordingSession.audioFocusHelper;
                            AudioFocusRequestCompat audioFocusRequestCompat = recordingSession.audioFocusRequest;
                            int i3 = AudioManagerCompat.requestAudioFocus(audioFocusState.manager, audioFocusRequestCompat);
                            // 1 is the granted result of an audio-focus request; any other result
                            // logs a warning and fails the start without touching the recorder.
                            if (i3 != 1) {
                                Logger.logWarning("RecordingSession", "AudioFocusHelper.acquireAudioFocus() failed with result: %d", i3);
                                RecordingSession.promoteState(recordingSession, "error");
                            } else {
                                // The focus flag is set before start(), so it stays true even if
                                // start() then throws.
                                recordingSession.hasAudioFocus = true;
                                mediaRecorder.start();
                                recorderStarted = true;
                            }
                        } catch (RuntimeException e) {
                            // A runtime failure from the focus request or from start() moves the
                            // session to error and is reported as a soft error instead of being
                            // rethrown.
                            RecordingSession.promoteState(recordingSession, "error");
                            CrashReporter.reportSoftError("Unexpected exception when starting Audio Recorder", "RecordingSession", null, e, false);
                        }
                        if (recorderStarted) {
                            RecordingSession.promoteState(recordingSession, "recording");
                            // elapsedRealtime is a monotonic clock, so the stored start time is
                            // unaffected by wall-clock changes.
                            recordingSession.pauseStartMillis = SystemClock.elapsedRealtime();
                            z3 = true;
                        }
                    }
                    // A sampled "started" event is logged on every permitted press before success
                    // is checked; a failure adds an "error" event below.
                    AnalyticsEvent2 analyticsEvent22 = AnalyticsLoggerFactory.create(AnalyticsContext2.INSTANCE);
                    if (analyticsEvent22.isSampled()) {
                        analyticsEvent22.addString("recording_state", "started");
                        analyticsEvent22.log();
                    }
                    // On success the listener is notified, the recording UI is shown and the
                    // started runnable runs; on failure an error toast is shown.
                    if (z3) {
                        audioRecorderFragment4.recordingListener.onRecordingStarted();
                        AudioRecorderFragment.updateRecordingUi(audioRecorderFragment4, true);
                        audioRecorderFragment4.recordingStartedRunnable.run();
                    } else {
                        AnalyticsEvent2 analyticsEvent23 = AnalyticsLoggerFactory.create(AnalyticsContext2.INSTANCE);
                        if (analyticsEvent23.isSampled()) {
                            analyticsEvent23.addString("recording_state", "error");
                            analyticsEvent23.log();
                        }
                        ToastHelper.show(R.string.audio_recording_error);
                    }
                } else {
                    actionDispatcher.requestPermissions("AudioRecorderPermissionsManager", permission, recordingPermissionsResultCallback);
                }
            }
            // Down is always consumed, so the view keeps receiving the move, up and cancel events
            // of this gesture.
            return true;
        }
    }
}
