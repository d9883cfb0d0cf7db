package com.ralteria.mlite.sharedmediaview.view;

import androidx.fragment.app.Fragment;

import app.mlite.PlaybackCallback;
import app.mlite.StoryItem;

/**
 * A page of a media viewer (a photo or a video). The viewer tells it when it is seen by the user;
 * while the page is the current one it is active.
 */
public abstract class MediaFragment extends Fragment {
    /** The item that the page shows. */
    public StoryItem mediaKey;
    public boolean active;
    public boolean visibleToUser;
    /** Told when the page's playback stops; may be null. */
    public PlaybackCallback playbackCallback;
    /** Where the viewer was opened from, for the logs; may be null. */
    public String mediaSource;

    public void setVisibleToUser(boolean visible) {
        this.visibleToUser = visible;
        this.active = visible && isResumed();
        onVisibilityChanged(visible);
    }

    /** The page was shown to or hidden from the user. */
    protected void onVisibilityChanged(boolean visible) {
    }
}
