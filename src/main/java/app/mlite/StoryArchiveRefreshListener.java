/*
 * Refresh callback that turns the shared archive's empty state back on and immediately stops the
 * fragment's swipe-refresh spinner.
 */
package app.mlite;

import com.ralteria.mlite.story.archive.StoryArchiveFragment;

public final class StoryArchiveRefreshListener implements StoryArchiveRefreshCallback {
    public final StoryArchiveFragment fragment;

    public StoryArchiveRefreshListener(StoryArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        Initializer.get().archive.setShowEmpty(true);
        fragment.swipeRefresh.setRefreshing(false);
    }
}
