package app.mlite;

import android.view.animation.Animation;

import com.ralteria.mlite.sharedmediaview.view.MediaFragment;

/**
 * Ends the fade-out of the video controls: hides them, tells the page's playback callback, and
 * marks the controls hidden and playback stopped.
 */
public final class FadeAnimationListener implements Animation.AnimationListener {
    public final VideoViewVisibilityController controller;
    public final StateMachineHolder holder;

    public FadeAnimationListener(VideoViewVisibilityController controller, StateMachineHolder holder) {
        this.controller = controller;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.controller.hideViews();
        PlaybackCallback playbackCallback = ((MediaFragment) this.controller.fragment).playbackCallback;
        if (playbackCallback != null) {
            playbackCallback.onPlaybackStopped();
        }
        this.holder.controller.controlsVisible = false;
        this.holder.controller.playing = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
