package com.ralteria.mlite.audiorecorder.plugins.core.composerbutton;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.mlite.ActionDispatcherHost;
import app.mlite.AudioPermissionHolder;
import app.mlite.AudioRecorderController;
import app.mlite.AudioRecorderPermissionListener;
import app.mlite.AudioSource;
import app.mlite.ComposerDelegate;
import app.mlite.PermissionsResultCallback;
import app.mlite.RecordButtonTouchListener;
import app.mlite.RecordingListener;

import com.ralteria.mlite.R;

/**
 * The voice clip panel under the composer: press and hold the record button to record, release on
 * the button to send the clip into the conversation, slide off the button to drop it.
 */
public class AudioRecorderFragment extends Fragment {
    /** Where the clips are sent; set by the composer when it makes the panel. */
    public ComposerDelegate composerDelegate;
    public AudioRecorderController controller;
    public AudioPermissionHolder permissionHolder;
    public final PermissionsResultCallback permissionsResultCallback = new AudioRecorderPermissionListener(this);
    public Button recordButton;
    public TextView hintView;
    public TextView timerView;
    public long recordingStartedAt;

    public final RecordingListener recordingListener = new RecordingListener() {
        @Override
        public void onRecordingStarted() {
            recordingStartedAt = SystemClock.elapsedRealtime();
            recordButton.setPressed(true);
        }

        @Override
        public void onRecordingStopped() {
            recordButton.setPressed(false);
            timerView.removeCallbacks(recordingStartedRunnable);
            timerView.setText(null);
            hintView.setText(R.string.audio_recorder_hint);
        }
    };

    /** Shows the clip's length while it records, once a second. */
    public final Runnable recordingStartedRunnable = new Runnable() {
        @Override
        public void run() {
            onRecordingTouchMoved();
            timerView.postDelayed(this, 1000);
        }
    };

    public static AudioRecorderFragment newInstance(ComposerDelegate composerDelegate) {
        AudioRecorderFragment fragment = new AudioRecorderFragment();
        fragment.composerDelegate = composerDelegate;
        return fragment;
    }

    /** Whether the touch is over the view that it started on. */
    public static boolean isTouchInsideButton(AudioRecorderFragment fragment, View view, MotionEvent event) {
        return event.getX() >= 0 && event.getY() >= 0 && event.getX() <= view.getWidth() && event.getY() <= view.getHeight();
    }

    /** Tells what releasing the button does now: send the clip (inside) or drop it (outside). */
    public static void updateRecordingUi(AudioRecorderFragment fragment, boolean insideButton) {
        fragment.hintView.setText(insideButton ? R.string.audio_recorder_release_to_send : R.string.audio_recorder_release_to_cancel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActionDispatcherHost) {
            permissionHolder = new AudioPermissionHolder(((ActionDispatcherHost) context).getActionDispatcher());
        }
        if (composerDelegate != null) {
            controller = new AudioRecorderController(new AudioSource(this), composerDelegate);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        timerView = new TextView(context);
        hintView = new TextView(context);
        hintView.setText(R.string.audio_recorder_hint);
        recordButton = new Button(context);
        recordButton.setId(R.id.audio_record_button);
        recordButton.setText(R.string.audio_recorder_button);
        root.addView(timerView);
        root.addView(recordButton);
        root.addView(hintView);
        // Without a composer to send to or a permission dispatcher (a restored panel) the button does nothing.
        if (controller != null && permissionHolder != null) {
            recordButton.setOnTouchListener(new RecordButtonTouchListener(this));
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        timerView.removeCallbacks(recordingStartedRunnable);
        super.onDestroyView();
    }

    /** Shows how long the clip recording now is. */
    public void onRecordingTouchMoved() {
        long seconds = (SystemClock.elapsedRealtime() - recordingStartedAt) / 1000;
        timerView.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
    }

    /** The clip reached its longest length and stopped recording: releasing the button sends it. */
    public void onRecordingLimitReached() {
        timerView.post(() -> {
            timerView.removeCallbacks(recordingStartedRunnable);
            hintView.setText(R.string.audio_recorder_release_to_send);
        });
    }
}
