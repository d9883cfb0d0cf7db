/*
 * Drives the story viewer pager. It reports the current fragment and bucket, swaps a bucket into a
 * page, and moves forward one page at a time. At the last page it queues a background task with
 * the current bucket and pops the fragment stack back to the entry point.
 */
package app.mlite;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralteria.mlite.sharedmediaview.view.MediaFragment;
import com.ralteria.mlite.story.viewer.StoryViewerViewPagerAgent$1;

/**
 * Orchestrator for the story viewer pager, bucket bind, and navigation.
 */
public final class StoryViewerController {
    public final StoryViewerListener listener;
    public final ViewPager pager;
    public final String entryPoint;
    public String lastEntryPoint;
    public StoryPagerAdapter adapter;

    public StoryViewerController(View root, StoryViewerListener listener, String entryPoint) {
        this.listener = listener;
        this.pager = (ViewPager) root.findViewById(R.id.story_viewer_view_pager);
        this.entryPoint = entryPoint;
    }

    public final MediaFragment getCurrentFragment() {
        ViewPager pager = this.pager;
        // This reads the pager's own adapter, whereas getBucketAt uses the adapter field, which
        // the constructor does not set.
        StoryPagerAdapter adapter = (StoryPagerAdapter) pager.getAdapter();
        if (adapter == null) {
            return null;
        }
        int currentItem = pager.getCurrentItem();
        return adapter.getFragment(currentItem);
    }

    public final StoryBucket getCurrentBucket() {
        int position = ((ViewPager) this.pager).getCurrentItem();
        return getBucketAt(position);
    }

    public final StoryBucket getBucketAt(int position) {
        if (this.adapter == null || this.adapter.getItem(position) == null) {
            return null;
        }
        // Only items whose getSourceKind() is 2 are returned as buckets; any other kind gives
        // null.
        if (this.adapter.getItem(position).getSourceKind() == 2) {
            return (StoryBucket) this.adapter.getItem(position);
        }
        return null;
    }

    public final void replaceBucket(int position, StoryBucket newBucket) {
        StoryPagerAdapter pagerAdapter = (StoryPagerAdapter) this.pager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.buckets.set(position, newBucket);
            // The replaced position is marked not loaded before the refresh; List.set throws
            // IndexOutOfBoundsException for a position outside the list.
            pagerAdapter.loaded.put(position, false);
            pagerAdapter.refresh();
        }
    }

    /**
     * Advances the viewer to the next position, or closes when at the end.
     */
    public final void advance(String nextEntryPoint) {
        ViewPager pager = this.pager;
        int position = pager.getCurrentItem();
        if (adapter != null) {
            int count = adapter.getCount();
            // Example: with 3 pages, position 0 or 1 moves to the next page, and position 2 is the
            // last and closes.
            if (position < count - 1) {
                StoryAnalytics.logStep(1);
                pager.setCurrentItem(position + 1);
                return;
            }
            // With no pages, count - 1 is -1, so neither branch runs and nothing happens; the same
            // holds when adapter is null.
            if (position == count - 1) {
                StoryBucket currentBucket = getCurrentBucket();
                String prevEntryPoint = lastEntryPoint;
                // The background task runs only when the bucket has a current item, but the stack
                // is popped in either case.
                if (currentBucket != null && currentBucket.currentItem() != null) {
                    BackgroundExecutor.executor.execute(
                        new StoryViewerViewPagerAgent$1(
                            this, position, currentBucket, prevEntryPoint, nextEntryPoint, count));
                }
                FragmentController fragController = FragmentManagerFinder.forView(pager);
                fragController.popTo(entryPoint, false);
            }
        }
    }
}
