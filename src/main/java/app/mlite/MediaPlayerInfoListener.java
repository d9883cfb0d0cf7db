/*
 * Watches MediaPlayer info events for the start of video rendering. When the controller's logging
 * is enabled, it posts a player-state snapshot of elapsed time, duration and position to the
 * VideoLogger handler.
 */
package app.mlite;

import android.media.MediaPlayer;
import android.os.SystemClock;

import com.facebook.video.heroplayer.ipc.LiveState;
import com.facebook.video.heroplayer.ipc.ServicePlayerState;
import com.facebook.video.logger.GrootLoggingInterfaceDefaultImp$2;

public final class MediaPlayerInfoListener implements
        MediaPlayer.OnInfoListener {
    public final MediaPlayerController controller;

    public MediaPlayerInfoListener(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Only MEDIA_INFO_VIDEO_RENDERING_START is acted on; every other info code falls through.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START &&
                MediaPlayerController.isLoggingEnabled(controller)) {
            VideoLogger logger = controller.logger;
            logger.handler.post(new GrootLoggingInterfaceDefaultImp$2(logger,
                new ServicePlayerState(
                    SystemClock.elapsedRealtime(),
                    mediaPlayer.getDuration(),
                    mediaPlayer.getCurrentPosition(),
                    mediaPlayer.getCurrentPosition(),
                    StreamingFormat.PROGRESSIVE_DOWNLOAD.toString()),
                LiveState.A0B));
        }
        // Returning false tells MediaPlayer the info was not handled here.
        return false;
    }
}
