/*
 * Drives one android MediaPlayer at a time for inline audio or video. loadMedia replaces any
 * current player with a new one, prepares it asynchronously and stores it with its listener and
 * progress runnable in playerState; play, pause and seekTo act only when the caller's id matches
 * that state. The completion and error listeners call back into the static helpers
 * notifyPlaybackEnded and releasePlayer, which share the same playerState. Each transition marks a
 * point in the shared PlaybackFunnels funnel, which loadMedia starts and which releasePlayer or a
 * failed load ends. When isLoggingEnabled holds, events are also posted to the VideoLogger
 * handler.
 */
package app.mlite;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;

import com.facebook.video.logger.GrootLoggingInterfaceDefaultImp$1;
import com.facebook.video.logger.GrootLoggingInterfaceDefaultImp$4;
import com.facebook.video.logger.GrootLoggingInterfaceDefaultImp$5;
import com.ralteria.mlite.mediaplayer.ProgressUpdateUtil$1;

import java.io.IOException;

public final class MediaPlayerController {
    /**
     * Created once per controller and attached to every player that loadMedia creates; each holds
     * only this controller, so it acts on whatever playerState is current when its callback
     * arrives.
     */
    public final MediaPlayer.OnInfoListener infoListener = new MediaPlayerInfoListener(this);
    public final MediaPlayer.OnCompletionListener completionListener =
            new MediaPlayerCompletionListener(this);
    public final MediaPlayer.OnErrorListener errorListener =
            new MediaPlayerErrorListener(this);

    /**
     * Null when no player is loaded; set by loadMedia and cleared by releasePlayer. play, pause
     * and seekTo ignore calls whose id differs from playerState.id.
     */
    public MediaPlaybackState playerState;
    /**
     * Replaced on each successful loadMedia and not cleared by releasePlayer; isLoggingEnabled
     * decides whether it is used.
     */
    public VideoLogger logger;

    /**
     * Reports the end of the current playback without releasing the player: it logs the position,
     * stops progress updates, calls onPlaybackEnded(true) and marks the funnel. Does nothing when
     * no player is loaded.
     */
    public static void notifyPlaybackEnded(MediaPlayerController controller) {
        if (controller.playerState != null) {
            if (isLoggingEnabled(controller)) {
                VideoLogger logger = controller.logger;
                logger.handler.post(new GrootLoggingInterfaceDefaultImp$5(
                        logger, controller.playerState.player.getCurrentPosition(),
                        StreamingFormat.PROGRESSIVE_DOWNLOAD));
            }
            PlaybackHandler.handler.removeCallbacks(controller.playerState.progressRunnable);
            controller.playerState.listener.onPlaybackEnded(true);
            PlaybackFunnels.instance.logger.markPoint(PlaybackFunnels.funnel, "playback_ended");
        }
    }

    /**
     * Release the current MediaPlayer and discard any associated state.
     */
    public static void releasePlayer(MediaPlayerController controller,
            Exception error) {
        if (controller.playerState != null) {
            final MediaPlaybackState toRelease = controller.playerState;
            // playerState is cleared before the listener and player are touched, so a callback
            // arriving during onPlaybackError or release finds no state; notifyPlaybackEnded, for
            // example, would then do nothing.
            controller.playerState = null;

            // loadMedia passes null when it replaces an old player, so that path releases quietly,
            // with no warning and no error callback; the error listener passes its exception.
            if (error != null) {
                Logger.logWarningWithThrowable("MLiteMediaPlayer", "Error during media playback",
                        error);
                toRelease.listener.onPlaybackError(error);
            }
            PlaybackHandler.handler.removeCallbacks(toRelease.progressRunnable);

            toRelease.player.release();

            // Ends the shared playback funnel that loadMedia started.
            PlaybackFunnels.instance.logger.endFunnel(PlaybackFunnels.funnel);
        }
    }

    /**
     * Needs both a logger created by loadMedia and FeatureGate flag 72, which is read with a
     * default of false.
     */
    public static boolean isLoggingEnabled(MediaPlayerController controller) {
        return controller.logger != null && FeatureGate.getBoolean(72, false);
    }


    /**
     * Pause the specified playback.
     */
    public final void pause(int playbackId) {
        final MediaPlaybackState state = this.playerState;
        if (state == null) {
            Logger.logErrorTaggedFallback(
                    "MLiteMediaPlayer", "pause called without media context");
            return;
        }

        // Stale ids and players that are not playing are ignored, so a repeated pause does not
        // notify the listener a second time.
        if (state.id != playbackId || !state.player.isPlaying()) {
            return;
        }

        state.player.pause();
        if (isLoggingEnabled(this)) {
            VideoLogger logger = this.logger;
            logger.handler.post(new GrootLoggingInterfaceDefaultImp$4(
                    logger, this.playerState.player.getCurrentPosition(),
                    StreamingFormat.PROGRESSIVE_DOWNLOAD));
        }
        // State code 1 is also what seekTo reports when it leaves the player paused; play reports
        // 0 and loadMedia reports 2.
        state.listener.onPlaybackStateChanged(1);
        PlaybackHandler.handler.removeCallbacks(state.progressRunnable);
        PlaybackFunnels.instance.logger.markPoint(PlaybackFunnels.funnel, "playback_paused");
    }

    /**
     * Seek to a specified position.
     */
    public final void seekTo(int playbackId, int pausedWhere, boolean keepPlaying) {
        final MediaPlaybackState state = this.playerState;
        if (state == null) {
            Logger.logErrorTaggedFallback(
                    "MLiteMediaPlayer", "seekTo called without media context");
            return;
        }

        // Unlike pause, this does not require the player to be playing; a player that is not
        // playing still seeks in the else branch.
        if (state.id != playbackId) {
            return;
        }

        // A playing player is paused before seeking, and keepPlaying then decides what follows.
        // With true it restarts, the listener is told nothing and the progress runnable stays
        // posted. With false it reports state 1 and stops progress updates, as pause does.
        if (state.player.isPlaying()) {
            state.player.pause();
            if (isLoggingEnabled(this)) {
                final VideoLogger logger = this.logger;
                logger.handler.post(new GrootLoggingInterfaceDefaultImp$4(
                        logger, this.playerState.player.getCurrentPosition(),
                        StreamingFormat.PROGRESSIVE_DOWNLOAD));
            }
            state.player.seekTo(pausedWhere);
            if (keepPlaying) {
                state.player.start();
                if (isLoggingEnabled(this)) {
                    final VideoLogger logger = this.logger;
                    logger.startTimeMs = SystemClock.elapsedRealtime();
                    logger.handler.post(new GrootLoggingInterfaceDefaultImp$1(
                            logger, this.playerState.player.getCurrentPosition(),
                            PlaybackTrigger.USER_INITIATED.toString()));
                }
            } else {
                state.listener.onPlaybackStateChanged(1);
                PlaybackHandler.handler.removeCallbacks(state.progressRunnable);
                PlaybackFunnels.instance.logger.markPoint(PlaybackFunnels.funnel,
                        "playback_paused");
            }
        } else {
            // A player that is not playing only seeks and keepPlaying is ignored. For example,
            // seekTo(id, 5000, true) on a paused player leaves it paused at 5000 ms.
            state.player.seekTo(pausedWhere);
        }

    }

    /**
     * Play a specified media item.
     *
     * If the specified id isn't actively playing under this id; this func does nothing.
     */
    public final void play(int playbackId, boolean userInitiated) {
        final MediaPlaybackState state = this.playerState;
        if (state == null) {
            Logger.logErrorTaggedFallback(
                    "MLiteMediaPlayer", "play called without media context");
            return;
        }

        if (state.id != playbackId) {
            return;
        }

        MediaPlayer player = state.player;
        // Returning here when the player is already playing avoids posting progressRunnable a
        // second time.
        if (player.isPlaying()) {
            return;
        }

        // Only user-initiated starts reset the logger's start time and post a start event.
        if (userInitiated && isLoggingEnabled(this)) {
            VideoLogger logger = this.logger;
            logger.startTimeMs = SystemClock.elapsedRealtime();
            logger.handler.post(new GrootLoggingInterfaceDefaultImp$1(logger,
                    this.playerState.player.getCurrentPosition(),
                    PlaybackTrigger.USER_INITIATED.toString()));
        }
        player.start();
        state.listener.onPlaybackStateChanged(0);
        // Progress updates begin here and are removed again by pause, by seekTo without
        // keepPlaying, by notifyPlaybackEnded and by releasePlayer.
        PlaybackHandler.handler.post(state.progressRunnable);
        PlaybackFunnels.instance.logger.markPoint(PlaybackFunnels.funnel, "playback_started");
    }

    /**
     * Create a new MediaPlayer associated with a uri; any existing media players will be released.
     *
     * At this point, the MediaPlayer is only prepared asynchronously; playback is not started here.
     *
     * @return The new player's {@link MediaPlaybackState#id} if it was able play the uri,
     *         otherwise, -1.
     */
    public final int loadMedia(
            Context context,
            PlaybackListener listener,
            final Uri mediaUri,
            String threadKey,
            String mimeType,
            long timeRequestedMs) {
        FunnelLogger funnelLogger = PlaybackFunnels.instance.logger;
        FunnelDefinition funnel = PlaybackFunnels.funnel;
        // The funnel is started on every call, even when the input is rejected below.
        funnelLogger.startFunnel(funnel);

        int result = -1;

        // A null uri, or a mime type that is neither audio nor video, skips the block, leaving
        // result at -1 and any current player untouched. The label lets a setDataSource failure
        // break straight to the funnel bookkeeping below.
        load:
        if (mediaUri != null &&
                (MediaTypeUtil.isAudioMimeType(mimeType) ||
                        MediaTypeUtil.isVideoMimeType(mimeType))) {
            if (this.playerState != null) {
                // We already have an instance of a MediaPlayer associated with an
                // old media item; notify/cleanup before attempting to start the
                // new playback.
                notifyPlaybackEnded(this);
                releasePlayer(this, null);
            }

            final MediaPlayer player = new MediaPlayer();
            // Routes output to the music stream before the data source is set.
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // On IOException the new player is released and the listener gets the error. Any
            // previous player was already released above, so playerState stays null and later play
            // calls log an error.
            try {
                player.setDataSource(context, mediaUri);
            } catch (IOException ioe) {
                listener.onPlaybackError(ioe);
                player.release();
                break load;
            }

            ProgressUpdateUtil$1 progressRunnable = new ProgressUpdateUtil$1(listener, player);
            // The id comes from a counter incremented on each load, so ids from an earlier load no
            // longer match and play, pause and seekTo ignore them.
            this.playerState = new MediaPlaybackState(
                    MediaPlaybackState.idCounter.incrementAndGet(), mediaUri, player, listener,
                    progressRunnable);
            // String.valueOf turns a null threadKey into the text null.
            this.logger = new VideoLogger(
                    String.valueOf(threadKey),
                    PlaybackTrigger.USER_INITIATED,
                    PlayerPresentation.INLINE,
                    PlayerVariant.LEGACY,
                    timeRequestedMs);
            // The listeners are attached before prepareAsync so that this player's preparation and
            // error callbacks reach the controller.
            player.setOnInfoListener(this.infoListener);
            player.setOnCompletionListener(this.completionListener);
            player.setOnErrorListener(this.errorListener);
            player.setOnPreparedListener(new MediaPlayerPreparedListener(this, listener));
            // Returns at once. The player can start only after MediaPlayerPreparedListener fires,
            // and meanwhile the listener is told state 2.
            player.prepareAsync();
            listener.onPlaybackStateChanged(2);
            // On success the new id is returned, and callers pass it back to play, pause and
            // seekTo.
            result = playerState.id;
        }
        FunnelExtras extras = new FunnelExtras();
        // A null mime type is recorded as the text null; playback_requested is marked on success
        // and on failure alike.
        extras.putString("mime_type", mimeType == null ? "null" : mimeType);
        funnelLogger.markPointWithExtras(funnel, "playback_requested", extras);
        // Only failures close the funnel here; on success it stays open until releasePlayer.
        if (result == -1) {
            funnelLogger.markPoint(funnel, "unable_to_play");
            funnelLogger.endFunnel(funnel);
        }

        // The check uses playerState rather than result, so a start event is posted whenever
        // logging is enabled and any player is held.
        if (isLoggingEnabled(this) && this.playerState != null) {
            VideoLogger logger = this.logger;
            logger.handler.post(new GrootLoggingInterfaceDefaultImp$1(logger,
                this.playerState.player.getCurrentPosition(),
                PlaybackTrigger.USER_INITIATED.toString()));
        }
        return result;
    }
}
