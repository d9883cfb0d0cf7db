/*
 * Reports playback progress to the listener and reposts itself on the shared handler every 30 ms.
 */
package com.ralteria.mlite.mediaplayer;

import app.mlite.HandlerHolder;
import app.mlite.PlaybackListener;

import android.media.MediaPlayer;

public final class ProgressUpdateUtil$1 implements Runnable {

    public final PlaybackListener listener;

    public final MediaPlayer mediaPlayer;

    public ProgressUpdateUtil$1(PlaybackListener playbackListener, MediaPlayer mediaPlayer) {
        this.listener = playbackListener;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void run() {
        this.listener.onProgress(this.mediaPlayer.getCurrentPosition());
        // Repeats only while more than 30 ms remain. For example, at position 9,975 of 10,000 the
        // loop stops after that report.
        if (this.mediaPlayer.getCurrentPosition() + 30 < this.mediaPlayer.getDuration()) {
            HandlerHolder.handler.postDelayed(this, 30);
        }
    }
}
