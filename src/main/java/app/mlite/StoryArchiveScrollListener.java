/*
 * Action callback on the archive fragment that counts its calls. Once more than one item exists,
 * it swaps the visible empty view for the swipe-refresh list.
 */
package app.mlite;

import com.ralteria.mlite.story.archive.StoryArchiveFragment;

public final class StoryArchiveScrollListener extends ActionListener {
    public final StoryArchiveFragment fragment;

    public StoryArchiveScrollListener(StoryArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        StoryArchiveFragment fragment = this.fragment;
        fragment.scrollCount++;
        int itemCount = fragment.recyclerAdapter.itemCount();
        if (itemCount > 1 && fragment.emptyView.getVisibility() == 0) {
            fragment.emptyView.setVisibility(8);
            fragment.swipeRefresh.setVisibility(0);
        }
        // The count lives on the fragment and only grows here, so only the first two actions
        // scroll to the last item; later ones leave the list where it is.
        if (fragment.scrollCount <= 2) {
            fragment.recyclerView.scrollToPosition(itemCount - 1);
        }
    }
}
