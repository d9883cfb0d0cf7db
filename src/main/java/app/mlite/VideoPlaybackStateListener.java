/*
 * Turns player callbacks into updates on a PlaybackStateMachine. Errors go to handleError.
 * Preparation stores the video size and restores a saved position. Progress records the position.
 * The end of playback rewinds to zero. State changes switch readiness and the play/pause icon. The
 * fields set here are read by the machine's static helpers, which are called afterwards to refresh
 * controls and state.
 */
package app.mlite;

import com.ralteria.mlite.sharedmediaview.view.video.VideoViewFragment;

public final class VideoPlaybackStateListener implements PlaybackListener {
    public final PlaybackStateMachine controller;

    public VideoPlaybackStateListener(PlaybackStateMachine playbackStateMachine) {
        this.controller = playbackStateMachine;
    }

    @Override
    public final void onPlaybackError(Exception exc) {
        this.controller.handleError();
    }

    @Override
    public final void onMediaPrepared(int i, int i2, int i3) {
        PlaybackStateMachine playbackStateMachine = this.controller;
        // Stored as i, i3, i2, so the second and third arguments swap places: arguments 1280, 720,
        // 0 give {1280, 0, 720}.
        playbackStateMachine.videoSize = new int[]{i, i3, i2};
        int bufferPosition = playbackStateMachine.bufferPosition;
        // A position above zero, recorded by earlier progress calls, is restored by seeking with
        // the last argument false; at zero no seek is made.
        if (bufferPosition > 0) {
            VideoSeekHelper seekHelper = playbackStateMachine.seekHelper;
            seekHelper.fragment.player.seekTo(seekHelper.pendingSeekPosition, bufferPosition, false);
        }
        PlaybackStateMachine.updateVideoSize(playbackStateMachine);
    }

    @Override
    public final void onProgress(int i) {
        PlaybackStateMachine playbackStateMachine = this.controller;
        // Each progress call overwrites bufferPosition, which is also the seek target
        // onMediaPrepared uses.
        playbackStateMachine.bufferPosition = i;
        PlaybackStateMachine.syncPosition(playbackStateMachine);
    }

    @Override
    public final void onPlaybackEnded(boolean z) {
        PlaybackStateMachine playbackStateMachine = this.controller;
        // Nothing happens unless the machine is active.
        if (playbackStateMachine.active) {
            // Both positions drop to 0 and the player seeks to 0 with the last argument true,
            // unlike the prepare path. The machine is then marked not buffering and ready before
            // controls and state refresh with false.
            playbackStateMachine.bufferPosition = 0;
            playbackStateMachine.position = 0;
            PlaybackStateMachine.syncPosition(playbackStateMachine);
            VideoSeekHelper seekHelper = playbackStateMachine.seekHelper;
            seekHelper.fragment.player.seekTo(seekHelper.pendingSeekPosition, playbackStateMachine.bufferPosition, true);
            PlaybackStateMachine.setBuffering(playbackStateMachine, false);
            playbackStateMachine.isReady = true;
            PlaybackStateMachine.updateControls(playbackStateMachine);
            PlaybackStateMachine.updateState(playbackStateMachine, false);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        PlaybackStateMachine playbackStateMachine;
        boolean z;
        // State 0 shows the pause icon and may pass true to updateState. State 1 shows the play
        // icon and passes false. States 3 and 4 only log. Any other value returns without touching
        // the machine.
        if (i != 0) {
            if (i != 1) {
                // States 3 and 4 mean the media is still being downloaded
                if (i != 3 && i != 4) {
                    return;
                }
                Logger.logErrorTaggedFallback("StateMachineMediaPlaybackListener", "Downloading should be completed before attempting playback");
                return;
            }
            playbackStateMachine = this.controller;
            // Readiness and controls are refreshed before the icon changes.
            playbackStateMachine.isReady = true;
            PlaybackStateMachine.updateControls(playbackStateMachine);
            VideoViewFragment fragment = playbackStateMachine.visibilityController.fragment;
            fragment.playPauseButton.setImageDrawable(fragment.playIcon);
            z = false;
        } else {
            playbackStateMachine = this.controller;
            // Readiness is cleared unless the last state was 1, so a move from 1 to 0 keeps the
            // machine ready.
            if (playbackStateMachine.lastState != 1) {
                playbackStateMachine.isReady = false;
            }
            if (playbackStateMachine.controlsVisible) {
                PlaybackStateMachine.hideControls(playbackStateMachine, true);
            }
            VideoViewFragment fragment = playbackStateMachine.visibilityController.fragment;
            fragment.playPauseButton.setImageDrawable(fragment.pauseIcon);
            // updateState gets true unless the machine is suppressed.
            z = !playbackStateMachine.suppressed;
        }
        PlaybackStateMachine.updateState(playbackStateMachine, z);
    }
}
