/*
 * Holds a pending position for the fragment's player, starting at -1, which means none is pending.
 */
package app.mlite;

import com.ralteria.mlite.sharedmediaview.view.video.VideoViewFragment;

public final class VideoSeekHelper {
    public final VideoViewFragment fragment;
    public int pendingSeekPosition;

    public VideoSeekHelper(VideoViewFragment videoViewFragment) {
        this.fragment = videoViewFragment;
        this.pendingSeekPosition = -1;
    }

    public final void seekToPending() {
        int i = this.pendingSeekPosition;
        // With a pending position set, the player's pause is called with it; -1 skips the call.
        if (i != -1) {
            this.fragment.player.pause(i);
        }
    }
}
