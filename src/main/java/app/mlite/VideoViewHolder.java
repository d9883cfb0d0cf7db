/*
 * Event listener that keeps the VideoViewFragment it was created with in a final field.
 */
package app.mlite;

import com.ralteria.mlite.sharedmediaview.view.video.VideoViewFragment;

public final class VideoViewHolder extends ViewEventListener {
    public final VideoViewFragment fragment;

    public VideoViewHolder(VideoViewFragment videoview) {
        this.fragment = videoview;
    }
}
