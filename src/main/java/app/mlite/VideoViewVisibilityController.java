/*
 * Shows and hides a video fragment's control views. fadeOutViews fades them over 200 ms and leaves
 * the follow-up to FadeAnimationListener. On API level 15 or lower, it instead hides them at once,
 * notifies the playback callback, and marks the state machine's controls hidden and not playing.
 * setPlayingState sets the play/pause button's label and icon, then shows every control.
 */
package app.mlite;

import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.ralteria.mlite.sharedmediaview.view.MediaFragment;
import com.ralteria.mlite.sharedmediaview.view.video.VideoViewFragment;

public final class VideoViewVisibilityController {
    public final VideoViewFragment fragment;

    public VideoViewVisibilityController(VideoViewFragment videoViewFragment) {
        this.fragment = videoViewFragment;
    }

    public final void fadeOutViews(StateMachineHolder stateMachineHolder) {
        // Old platforms hide the controls at once instead of animating them
        if (Build.VERSION.SDK_INT <= 15) {
            hideViews();
            PlaybackCallback playbackCallback = ((MediaFragment) stateMachineHolder.controller.visibilityController.fragment).playbackCallback;
            // A missing callback is skipped; the two flags below are cleared either way.
            if (playbackCallback != null) {
                playbackCallback.onPlaybackStopped();
            }
            stateMachineHolder.controller.controlsVisible = false;
            stateMachineHolder.controller.playing = false;
            return;
        }
        // One animation object is started on every control view, so they all fade together.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setAnimationListener(new FadeAnimationListener(this, stateMachineHolder));
        for (View view : this.fragment.controlViews) {
            view.startAnimation(alphaAnimation);
        }
    }

    public final void hideViews() {
        for (View visibility : this.fragment.controlViews) {
            // 8 is View.GONE, so hidden controls take no layout space.
            visibility.setVisibility(8);
        }
    }

    public final void setPlayingState(boolean z) {
        // When playing, the button gets the pause icon with its label string; otherwise it gets
        // the play icon with the other label.
        if (z) {
            VideoViewFragment videoViewFragment = this.fragment;
            videoViewFragment.playPauseButton.setContentDescription(videoViewFragment.getString(2131820816));
            videoViewFragment = this.fragment;
            videoViewFragment.playPauseButton.setImageDrawable(videoViewFragment.pauseIcon);
        } else {
            VideoViewFragment videoViewFragment2 = this.fragment;
            videoViewFragment2.playPauseButton.setContentDescription(videoViewFragment2.getString(2131820817));
            videoViewFragment2 = this.fragment;
            videoViewFragment2.playPauseButton.setImageDrawable(videoViewFragment2.playIcon);
        }
        // 0 is View.VISIBLE; both branches reach this loop, so the call also reveals controls
        // hidden earlier.
        for (View visibility : this.fragment.controlViews) {
            visibility.setVisibility(0);
        }
    }
}
