/*
 * Forwards every MediaPlayer completion to MediaPlayerController.notifyPlaybackEnded for its
 * controller, so the controller's current playerState decides what is reported, not the
 * mediaPlayer argument.
 */
package app.mlite;

import android.media.MediaPlayer;

public final class MediaPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerController controller;

    public MediaPlayerCompletionListener(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayerController.notifyPlaybackEnded(controller);
    }
}
