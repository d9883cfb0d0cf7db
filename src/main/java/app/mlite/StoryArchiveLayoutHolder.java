/*
 * ScrollListenerBase subclass that only keeps references to the archive fragment and its grid
 * layout manager; it overrides nothing and adds no behaviour of its own.
 */
package app.mlite;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralteria.mlite.story.archive.StoryArchiveFragment;

public final class StoryArchiveLayoutHolder extends ScrollListenerBase {
    public final StoryArchiveFragment fragment;
    public final GridLayoutManager layoutManager;

    public StoryArchiveLayoutHolder(StoryArchiveFragment fragment,
                                 GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

}
