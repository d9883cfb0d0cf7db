/*
 * Created per loadMedia call and capturing that call's PlaybackListener; it passes duration, video
 * height and video width to onMediaPrepared.
 */
package app.mlite;

import android.media.MediaPlayer;

public final class MediaPlayerPreparedListener implements  MediaPlayer.OnPreparedListener {
    public final PlaybackListener listener;
    public final MediaPlayerController controller;

    public MediaPlayerPreparedListener(MediaPlayerController controller, PlaybackListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Reports only when the prepared player is still the controller's current one.
        if (this.controller.playerState != null &&
                this.controller.playerState.player == mediaPlayer) {
            listener.onMediaPrepared(
                    mediaPlayer.getDuration(),
                    mediaPlayer.getVideoHeight(),
                    mediaPlayer.getVideoWidth());
        }
    }
}
