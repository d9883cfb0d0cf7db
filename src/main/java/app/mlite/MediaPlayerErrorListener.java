/*
 * Handles MediaPlayer errors. It marks playback_error with the what and extra codes in the
 * playback funnel and wraps both codes in an IOException message. When the controller still holds
 * state, it optionally posts the message to the VideoLogger and then calls releasePlayer, which
 * passes the exception to the playback listener. Returning true tells MediaPlayer the error was
 * handled, so the completion listener is not called as well.
 */
package app.mlite;

import android.media.MediaPlayer;

import com.facebook.video.logger.GrootLoggingInterfaceDefaultImp$8;

import java.io.IOException;

public final class MediaPlayerErrorListener
        implements MediaPlayer.OnErrorListener {
    public final MediaPlayerController controller;

    public MediaPlayerErrorListener(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        FunnelLogger funnelLogger = PlaybackFunnels.instance.logger;
        FunnelDefinition funnel = PlaybackFunnels.funnel;

        FunnelExtras pointExtras = new FunnelExtras();
        pointExtras.putInt("what", what);
        pointExtras.putInt("extra", extra);
        funnelLogger.markPointWithExtras(funnel, "playback_error", pointExtras);

        final Exception e = new IOException("Media player encountered error during playback. " +
                "what=" + what + " extra=" + extra);
        // With no controller state there is nothing for releasePlayer to release, so the erroring
        // player is released directly and the exception is only logged.
        if (controller.playerState == null) {
            Logger.logErrorWithCauseSecondary("MLiteMediaPlayer", e,
                    "Media Context null in error listener");
            mediaPlayer.release();
        } else {
            if (MediaPlayerController.isLoggingEnabled(controller)) {
                VideoLogger logger = controller.logger;
                String message = e.getMessage();
                mediaPlayer.getCurrentPosition();
                logger.handler.post(new GrootLoggingInterfaceDefaultImp$8(logger,
                    message, CollectorIds.DEFAULT_ID,
                    VideoErrorCode.UNKNOWN));
            }
            MediaPlayerController.releasePlayer(controller, e);
        }
        // Error was handled.
        return true;
    }

}
