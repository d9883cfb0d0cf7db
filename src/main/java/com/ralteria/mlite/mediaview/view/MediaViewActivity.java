/*
 * Shows one media item from the MediaViewerParams passed in the intent. onCreate picks the path by
 * MIME type: photos are decoded here at a reduced sample size into an ImageView, while video and
 * audio are loaded into MediaPlayerController, which calls back through PlaybackListener. Playback
 * starts once onMediaPrepared arrives, the surface is attached to and detached from the player as
 * it comes and goes, playback pauses in onPause and the player is released in onDestroy. A centred
 * status text reports errors and some playback states.
 */
package com.ralteria.mlite.mediaview.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.mlite.MediaPlaybackState;
import app.mlite.MediaPlayerController;
import app.mlite.MediaTypeUtil;
import app.mlite.MediaViewerParams;
import app.mlite.PlaybackListener;
import app.mlite.TimedName;

import com.ralteria.mlite.R;

import java.io.InputStream;

/**
 * Full-screen viewer of a message's downloaded media: photos are shown scaled to the screen,
 * videos and audio are played with the app's media player (videos on a surface); a tap on a
 * playing video pauses it and a tap on a paused one plays it.
 */
public class MediaViewActivity extends AppCompatActivity implements PlaybackListener, SurfaceHolder.Callback {
    public static final String EXTRA_PARAMS = "media_viewer_params";
    public static final String EXTRA_SHOW_ALL = "media_viewer_show_all";
    /**
     * Stored as a long only when launch got a timestamp; onCreate falls back to the current
     * elapsedRealtime when it is absent.
     */
    public static final String EXTRA_TIMESTAMP = "media_viewer_timestamp";
    public static final String EXTRA_SOURCE = "media_viewer_source";

    public MediaViewerParams params;
    public final MediaPlayerController playerController = new MediaPlayerController();
    /**
     * -1 means nothing was loaded, either because the item is a photo or because loadMedia failed;
     * pause calls are skipped then.
     */
    public int playbackId = -1;
    /**
     * Set by onMediaPrepared; taps on the video are ignored until then.
     */
    public boolean prepared;
    public SurfaceView surfaceView;
    public ImageView imageView;
    public TextView statusView;

    /** Opens the viewer; the timestamp (when the download was asked for) may be null. */
    public static void launch(Context context, MediaViewerParams params, boolean showAll, Long timestamp, TimedName source) {
        Intent intent = new Intent(context, MediaViewActivity.class);
        intent.putExtra(EXTRA_PARAMS, params);
        intent.putExtra(EXTRA_SHOW_ALL, showAll);
        if (timestamp != null) {
            intent.putExtra(EXTRA_TIMESTAMP, timestamp.longValue());
        }
        if (source != null) {
            intent.putExtra(EXTRA_SOURCE, source.name);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.params = getIntent().getParcelableExtra(EXTRA_PARAMS);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        this.statusView = new TextView(this);
        this.statusView.setTextColor(Color.WHITE);
        // The status text is added first; media views go in at index 0, so the text stays drawn
        // above them.
        root.addView(this.statusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        if (this.params == null) {
            // Without params there is nothing to show, so the screen closes at once.
            finish();
            return;
        }
        Uri uri = this.params.mediaUri;
        String mimeType = this.params.mimeType;
        // Audio goes through the same player as video but gets no surface, leaving only the status
        // text on screen.
        if (MediaTypeUtil.isVideo(mimeType) || MediaTypeUtil.isAudioType(mimeType)) {
            if (MediaTypeUtil.isVideo(mimeType)) {
                this.surfaceView = new SurfaceView(this);
                this.surfaceView.getHolder().addCallback(this);
                this.surfaceView.setOnClickListener(v -> togglePlayback());
                root.addView(this.surfaceView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            }
            String threadKey = this.params.threadKey == null ? null : this.params.threadKey.toString();
            long requested = getIntent().getLongExtra(EXTRA_TIMESTAMP, SystemClock.elapsedRealtime());
            // The activity is both the context and the listener that receives the prepared, state
            // and error callbacks.
            this.playbackId = this.playerController.loadMedia(this, this, uri, threadKey, mimeType, requested);
            if (this.playbackId == -1) {
                this.statusView.setText(R.string.media_viewer_error);
            }
        } else {
            this.imageView = new ImageView(this);
            this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            root.addView(this.imageView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Bitmap bitmap = decode(uri);
            if (bitmap != null) {
                this.imageView.setImageBitmap(bitmap);
            } else {
                this.statusView.setText(R.string.media_viewer_error);
            }
        }
    }

    /** The photo, scaled down by powers of two to about the screen's size; null when it cannot be read. */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // The target is the screen's longer side, so the photo can fill the screen in either
            // orientation.
            int target = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The sample size doubles while halving once more would still leave the longest side
            // at least target. An 8000x6000 photo on a 2340 px screen gets 2 (4000 ≥ 2340, then
            // 2000 < 2340) and decodes at 4000x3000. A target of 0 skips the loop, which would
            // otherwise never end.
            while (target > 0 && Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= target) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any failure, including a URI that cannot be opened, leaves the status text showing
            // the error.
            return null;
        }
    }

    private void togglePlayback() {
        MediaPlaybackState state = this.playerController.playerState;
        if (state == null || !this.prepared) {
            return;
        }
        if (state.player.isPlaying()) {
            this.playerController.pause(this.playbackId);
        } else {
            this.playerController.play(this.playbackId, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses when the screen leaves the foreground, but only if media was loaded.
        if (this.playbackId != -1) {
            this.playerController.pause(this.playbackId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player whether or not anything was loaded.
        MediaPlayerController.releasePlayer(this.playerController, null);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        MediaPlaybackState state = this.playerController.playerState;
        if (state != null) {
            // If the player state exists when the surface appears, video is routed to it.
            state.player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        MediaPlaybackState state = this.playerController.playerState;
        if (state != null) {
            // Detached so the player stops drawing to a surface that is going away.
            state.player.setDisplay(null);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // The status text shows only for playback state 2 and is hidden for every other state,
        // which also hides an earlier error message.
        this.statusView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMediaPrepared(int durationMs, int videoHeight, int videoWidth) {
        this.prepared = true;
        // Playback starts on its own as soon as the media is ready.
        this.playerController.play(this.playbackId, true);
    }

    @Override
    public void onProgress(int positionMs) {
    }

    @Override
    public void onPlaybackEnded(boolean completed) {
    }

    @Override
    public void onPlaybackError(Exception e) {
        this.statusView.setVisibility(View.VISIBLE);
        // String.valueOf prints "null" when the exception carries no message.
        this.statusView.setText(String.valueOf(e.getMessage()));
    }
}
