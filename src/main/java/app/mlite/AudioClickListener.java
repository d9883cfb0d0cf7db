package app.mlite;

import android.net.Uri;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;

/**
 * A tap on an audio message plays its clip with the screen's player, or pauses or resumes it while
 * it is the clip loaded there; the time played shows as it plays.
 */
public final class AudioClickListener implements MessageActionHandler, PlaybackListener {
    public final AudioRenderState state;
    public final AudioMessageViewHolder holder;

    public AudioClickListener(AudioRenderState state, AudioMessageViewHolder holder, ListViewHolder row) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Uri clip = Uri.parse(holder.clip.getUrl());
        MediaPlaybackState loaded = state.player.playerState;
        if (loaded == null || !loaded.uri.equals(clip)) {
            state.player.loadMedia(view.getContext(), this, clip, null, holder.clip.getMimeType(),
                    SystemClock.elapsedRealtime());
        } else if (loaded.player.isPlaying()) {
            state.player.pause(loaded.id);
        } else {
            state.player.play(loaded.id, true);
        }
    }

    @Override
    public void onMediaPrepared(int durationMs, int videoHeight, int videoWidth) {
        state.player.play(state.player.playerState.id, true);
    }

    @Override
    public void onProgress(int positionMs) {
        holder.binding.elapsedView.setText(DateUtils.formatElapsedTime(positionMs / 1000));
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public void onPlaybackEnded(boolean completed) {
    }

    @Override
    public void onPlaybackError(Exception e) {
    }
}
