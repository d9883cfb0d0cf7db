/*
 * Inflates a video page, then in onViewCreated creates a PlaybackStateMachine bound to this
 * fragment, wires taps, surface callbacks and seek-bar releases, and asks the
 * MediaPlayerController to load the item's URI. The id that loadMedia returns is kept in the
 * machine's seekHelper.pendingSeekPosition and passed back to the controller for play, pause and
 * seek. A missing URI or a returned -1 puts the machine into its error state. Hiding the page or
 * pausing the fragment calls seekToPending. onDestroyView marks the machine inactive and releases
 * the player. onCreateView must run first, since onViewCreated uses the views it finds.
 */
package com.ralteria.mlite.sharedmediaview.view.video;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.ralteria.mlite.R;
import com.ralteria.mlite.sharedmediaview.view.MediaFragment;

import java.util.ArrayList;
import java.util.List;

import app.mlite.MediaPlaybackState;
import app.mlite.MediaPlayerController;
import app.mlite.PlaybackStateMachine;
import app.mlite.VideoPlaybackStateListener;
import app.mlite.VideoViewHolder;

/**
 * A video page of a media viewer: plays the page's video on a surface with the app's media
 * player. A tap on the video plays or pauses it; while it is paused the play button and the seek
 * bar show. The video pauses when the page is hidden and is released with the page's view.
 */
public class VideoViewFragment extends MediaFragment {
    /**
     * Lives as long as the fragment, across re-creations of its view; its playerState may be null,
     * which togglePlayback and setDisplay check before use.
     */
    public final MediaPlayerController player = new MediaPlayerController();
    /** The play button and the seek bar, shown while the video does not play. */
    public final List<View> controlViews = new ArrayList<>();
    public final VideoViewHolder viewHolder = new VideoViewHolder(this);
    /**
     * Created again in each onViewCreated and null before the first one, which
     * onVisibilityChanged, togglePlayback and onPause all check.
     */
    public PlaybackStateMachine stateMachine;
    public SurfaceView surfaceView;
    public ImageView playPauseButton;
    public SeekBar seekBar;
    public View loadingView;
    public View errorView;
    public Drawable playIcon;
    public Drawable pauseIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_view_fragment, container, false);
        this.surfaceView = view.findViewById(R.id.video_view_surface);
        this.playPauseButton = view.findViewById(R.id.video_view_play_pause);
        this.seekBar = view.findViewById(R.id.video_view_seek_bar);
        this.loadingView = view.findViewById(R.id.video_view_loading);
        this.errorView = view.findViewById(R.id.video_view_error);
        this.playIcon = ContextCompat.getDrawable(inflater.getContext(), android.R.drawable.ic_media_play);
        this.pauseIcon = ContextCompat.getDrawable(inflater.getContext(), android.R.drawable.ic_media_pause);
        // Cleared first because the list belongs to the fragment while the view may be created
        // again; without this it would also hold views from an earlier layout.
        this.controlViews.clear();
        this.controlViews.add(this.playPauseButton);
        this.controlViews.add(this.seekBar);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlaybackStateMachine machine = new PlaybackStateMachine(this);
        this.stateMachine = machine;
        this.playPauseButton.setImageDrawable(this.playIcon);
        // Both the play button and the surface route to togglePlayback, so a tap anywhere on the
        // video acts like the button.
        this.playPauseButton.setOnClickListener(v -> togglePlayback());
        this.surfaceView.setOnClickListener(v -> togglePlayback());
        this.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player gets the holder only once the surface exists, and null once it is
                // destroyed, so it never keeps a surface that is gone.
                setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                setDisplay(null);
            }
        });
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                PlaybackStateMachine current = stateMachine;
                // Acts only when the thumb is released: it stores the position in the machine and
                // seeks once, while moves during the drag trigger no seeks.
                current.bufferPosition = bar.getProgress();
                player.seekTo(current.seekHelper.pendingSeekPosition, bar.getProgress(), current.playing);
            }
        });
        PlaybackStateMachine.updateControls(machine);
        // Without an item or a URI the page goes straight to its error state, and nothing is
        // loaded.
        if (this.mediaKey == null || this.mediaKey.getMediaUri() == null) {
            machine.handleError();
            return;
        }
        PlaybackStateMachine.setBuffering(machine, true);
        Uri uri = this.mediaKey.getMediaUri();
        // The thread key is passed to the player as a string, or as null when the item has none.
        String threadKey = this.mediaKey.getThreadKey() == null ? null : this.mediaKey.getThreadKey().toString();
        int playbackId = this.player.loadMedia(requireContext(), new VideoPlaybackStateListener(machine), uri, threadKey,
                "video/mp4", SystemClock.elapsedRealtime());
        // Every later play, pause or seek call passes this id back to the controller, so it is
        // stored before the -1 check.
        machine.seekHelper.pendingSeekPosition = playbackId;
        if (playbackId == -1) {
            machine.handleError();
            return;
        }
        machine.active = true;
        // A page created while not on screen starts suppressed, the same flag that
        // onVisibilityChanged keeps up to date later.
        machine.suppressed = !this.visibleToUser;
    }

    /** Plays a paused video and pauses a playing one, once it is ready. */
    public void togglePlayback() {
        PlaybackStateMachine machine = this.stateMachine;
        MediaPlaybackState state = this.player.playerState;
        // Taps are dropped before the view exists, before the player state exists, or while the
        // machine is not ready.
        if (machine == null || state == null || !machine.isReady) {
            return;
        }
        int playbackId = machine.seekHelper.pendingSeekPosition;
        // Whether to pause or play is read from the underlying player at tap time, not from the
        // machine's own playing flag.
        if (state.player.isPlaying()) {
            this.player.pause(playbackId);
        } else {
            this.player.play(playbackId, true);
        }
    }

    void setDisplay(SurfaceHolder holder) {
        MediaPlaybackState state = this.player.playerState;
        if (state != null) {
            state.player.setDisplay(holder);
        }
    }

    /** Sizes the surface to the largest box of the video's aspect that fits the page. */
    public void fitSurface(int videoWidth, int videoHeight) {
        View parent = (View) this.surfaceView.getParent();
        // Returns early on zero or negative sizes, which avoids dividing by zero and sizing to an
        // empty parent before layout.
        if (videoWidth <= 0 || videoHeight <= 0 || parent == null || parent.getWidth() == 0 || parent.getHeight() == 0) {
            return;
        }
        // Scales by the tighter of the two ratios; for example, a 1080x1920 parent and a 1920x1080
        // video give min(0.5625, 1.778) = 0.5625, so the box is 1080 by 608 (607.5 rounded).
        float scale = Math.min(parent.getWidth() / (float) videoWidth, parent.getHeight() / (float) videoHeight);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.surfaceView.getLayoutParams();
        params.width = Math.round(videoWidth * scale);
        params.height = Math.round(videoHeight * scale);
        this.surfaceView.setLayoutParams(params);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        PlaybackStateMachine machine = this.stateMachine;
        if (machine == null) {
            return;
        }
        // The flag is updated on every change, but only hiding the page also triggers
        // seekToPending.
        machine.suppressed = !visible;
        if (!visible) {
            machine.seekHelper.seekToPending();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.stateMachine != null) {
            this.stateMachine.seekHelper.seekToPending();
        }
    }

    @Override
    public void onDestroyView() {
        // Marks the machine inactive before the player is released, since the machine stays
        // reachable from the fragment after its view is gone.
        if (this.stateMachine != null) {
            this.stateMachine.active = false;
        }
        // Releasing with the view rather than in onDestroy pairs each load in onViewCreated with
        // one release.
        MediaPlayerController.releasePlayer(this.player, null);
        this.controlViews.clear();
        super.onDestroyView();
    }
}
