package app.mlite;

import android.view.View;

import com.ralteria.mlite.sharedmediaview.view.video.VideoViewFragment;

/**
 * State of the video on a video page as its player reports it: whether it is ready, buffering or
 * playing, where it stands, and its size. It keeps the page's controls in step.
 */
public final class PlaybackStateMachine {
    public final VideoViewVisibilityController visibilityController;
    /** Holds the id of the page's playback (-1 while none is loaded). */
    public final VideoSeekHelper seekHelper;
    /** Duration, width and height of the video, once it is prepared. */
    public int[] videoSize;
    /** Last position that the player reported, in ms. */
    public int bufferPosition;
    /** Position that the controls show, in ms. */
    public int position;
    /** Last state handed to updateState: 0 playing, 1 paused, -1 none yet. */
    public int lastState = -1;
    /** True while the page has a playback loaded. */
    public boolean active;
    public boolean isReady;
    public boolean buffering;
    public boolean controlsVisible = true;
    public boolean playing;
    /** True while the page is not shown, so that playback does not count as shown to the user. */
    public boolean suppressed;

    public PlaybackStateMachine(VideoViewFragment fragment) {
        this.visibilityController = new VideoViewVisibilityController(fragment);
        this.seekHelper = new VideoSeekHelper(fragment);
    }

    /** The video cannot be played: the page shows its error instead of the controls. */
    public void handleError() {
        setBuffering(this, false);
        this.isReady = false;
        this.active = false;
        updateControls(this);
        VideoViewFragment fragment = this.visibilityController.fragment;
        fragment.errorView.setVisibility(View.VISIBLE);
    }

    /**
     * The video is prepared: fits the surface to the video's aspect, sizes the seek bar to its
     * duration, and makes the controls usable.
     */
    public static void updateVideoSize(PlaybackStateMachine machine) {
        int[] size = machine.videoSize;
        if (size == null) {
            return;
        }
        VideoViewFragment fragment = machine.visibilityController.fragment;
        fragment.seekBar.setMax(size[0]);
        fragment.fitSurface(size[1], size[2]);
        setBuffering(machine, false);
        machine.isReady = true;
        updateControls(machine);
        if (!machine.playing) {
            machine.visibilityController.setPlayingState(false);
        }
    }

    /** Shows the last reported position on the seek bar. */
    public static void syncPosition(PlaybackStateMachine machine) {
        machine.position = machine.bufferPosition;
        machine.visibilityController.fragment.seekBar.setProgress(machine.position);
    }

    public static void setBuffering(PlaybackStateMachine machine, boolean buffering) {
        machine.buffering = buffering;
        machine.visibilityController.fragment.loadingView.setVisibility(buffering ? View.VISIBLE : View.GONE);
    }

    /** The controls can be used once the video is ready. */
    public static void updateControls(PlaybackStateMachine machine) {
        VideoViewFragment fragment = machine.visibilityController.fragment;
        fragment.playPauseButton.setEnabled(machine.isReady);
        fragment.seekBar.setEnabled(machine.isReady);
    }

    /** Records whether the video plays; a video that stops shows its controls again. */
    public static void updateState(PlaybackStateMachine machine, boolean playing) {
        machine.playing = playing;
        machine.lastState = playing ? 0 : 1;
        if (!playing) {
            machine.visibilityController.setPlayingState(false);
            machine.controlsVisible = true;
        }
    }

    /** Hides the controls, at once or with a fade. */
    public static void hideControls(PlaybackStateMachine machine, boolean immediately) {
        if (immediately) {
            machine.visibilityController.hideViews();
            machine.controlsVisible = false;
        } else {
            machine.visibilityController.fadeOutViews(new StateMachineHolder(machine));
        }
    }
}
