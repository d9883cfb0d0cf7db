/*
 * Reacts to viewer pager events. While scrolling, the current page and both neighbours are marked
 * visible; settling to idle marks them hidden. Selecting a page requests the story thread for the
 * bucket now shown.
 */
package app.mlite;

import androidx.viewpager.widget.ViewPager;

/**
 * Translates viewer page changes into fragment visibility updates and bucket requests.
 */
public final class StoryPageChangeListener implements PageChangeListener {
    public final StoryViewerHost agent;

    public StoryPageChangeListener(StoryViewerHost agent) {
        this.agent = agent;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // State 0 is the pager's idle state; dragging and settling both count as visible.
        boolean visible = state != 0;

        StoryViewerHost agent = this.agent;
        ViewPager pager = (ViewPager) agent.viewerPager.pager;
        int pos = pager.getCurrentItem();

        // On the first page pos - 1 is -1, and it is passed on unchanged.
        StoryViewerHost.updateFragmentVisibility(agent, pos - 1, visible);
        StoryViewerHost.updateFragmentVisibility(agent, pos, visible);
        StoryViewerHost.updateFragmentVisibility(agent, pos + 1, visible);
    }

    @Override
    public final void onPageSelected(int position) {
        StoryViewerController pager = agent.viewerPager;
        StoryBucket newBucket = pager.getCurrentBucket();
        if (newBucket != null) {
            // A page whose item is not a bucket yields null and triggers no request.
            StoryRequests.fetchStoryThread(newBucket);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
