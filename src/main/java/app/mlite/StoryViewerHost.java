/*
 * Coordinates the story viewer's pager and the buckets shown in it. The constructor builds the
 * auto-exit, page-change and three cursor callback objects around this host, and stores the
 * controller, stores and analytics it is given. showStories adds a page for a parsed cursor and
 * moves to a target story. advance steps inside the current bucket before asking the pager for the
 * next page. replaceStory and removeCurrentStory edit the pager's content in place, and
 * registerItem starts loading stories once per story id.
 */
package app.mlite;

import android.content.Context;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.facebook.mig.lite.bottomsheet.menu.MigBottomSheetMenu;
import com.ralteria.mlite.sharedmediaview.view.MediaFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StoryViewerHost implements ViewerCallbacks {
    public final AutoExitCallback autoExitListener;
    public StoryItemConverter bucketSource;
    /**
     * Maps each story id to the pager position where it was first registered, so registerItem
     * loads each story id only once.
     */
    public final Map bucketIndexMap = new HashMap();
    public final List buckets = new ArrayList();
    public final MigBottomSheetMenu bottomSheetMenu = new MigBottomSheetMenu();
    public Context context;
    public final CursorCallback fallbackSource;
    public final CursorCallback lastSource;
    public ComposerCallbacks markerStore;
    public final CursorCallback otherSource;
    public final PageChangeListener pageListener;
    public PageViewState analytics;
    public ActionDispatcher clock;
    public String sessionId;
    public String sourceId;
    public StoryStore storyStore;
    public SettingsStore settingsStore;
    public StoryViewerController viewerPager;
    public VisibilityChecker visibilityChecker;

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void clearMarkers() {
        // Ends, with code 3, every marker listed in StoryAnalytics.markerIds that is still on;
        // markers that are already off are skipped.
        for (Integer marker : (List<Integer>) StoryAnalytics.markerIds) {
            int markerId = marker.intValue();
            if (PerfMarkers.markers.isMarkerOn(markerId)) {
                PerfMarkerStart.endMarker(markerId, (short) 3);
            }
        }
    }

    /**
     * Shows or hides the fragment at position i, skipping a null fragment from the adapter. When
     * it hides the pager's current, active fragment, that fragment's media key is logged through
     * logStoryShown.
     */
    public static void updateFragmentVisibility(StoryViewerHost storyViewerHost, int i, boolean visible) {
        MediaFragment fragmentAt = storyViewerHost.viewerPager.adapter.getFragmentAt(i);
        if (fragmentAt != null) {
            fragmentAt.setVisibleToUser(visible);
            if (!visible && i == ((ViewPager) storyViewerHost.viewerPager.pager).getCurrentItem() && fragmentAt.active) {
                StoryAnalytics.logStoryShown(fragmentAt.mediaKey);
            }
        }
    }

    /**
     * Example with 3 items: at index 0 or 1 the index goes up by one, the bucket is re-bound at
     * the pager's current position and its thread is fetched. At index 2 the pager itself advances
     * with the given reason. An empty bucket matches neither branch, so nothing happens.
     */
    public final void advance(String reason) {
        if (this.viewerPager != null) {
            StoryBucket currentBucket = this.viewerPager.getCurrentBucket();
            if (currentBucket != null) {
                if (currentBucket.currentIndex < currentBucket.items.size() - 1) {
                    StoryAnalytics.logAdvance(2);
                    currentBucket.currentIndex++;
                    StoryViewerController storyViewerController = this.viewerPager;
                    storyViewerController.replaceBucket(((ViewPager) storyViewerController.pager).getCurrentItem(), currentBucket);
                    StoryRequests.fetchStoryThread(currentBucket);
                } else {
                    int i = currentBucket.currentIndex;
                    List list = currentBucket.items;
                    if (i == list.size() - 1) {
                        this.viewerPager.advance(reason);
                    }
                }
            }
        }
    }

    /**
     * With a null or empty row view it logs a warning and shows an error for sessionId instead of
     * adding a page. Otherwise it selects the new page without animation, unless addPage returns
     * -1.
     */
    public static void showStories(StoryViewerHost storyViewerHost, RowView rowView, RowParser rowParser, Uri uri, String targetId) {
        StoryBucket currentBucket;
        if (rowView == null || rowView.getCount() <= 0) {
            Logger.warn("StoryViewerHostAgent", " no such story exists in the database.");
            FragmentManagerFinder.find(storyViewerHost.viewerPager.pager).showError(storyViewerHost.sessionId, false);
        } else {
            ViewPager viewPager = storyViewerHost.viewerPager.pager;
            StoryPagerAdapter pagerAdapter = (StoryPagerAdapter) viewPager.getAdapter();
            if (pagerAdapter != null) {
                int addPage = pagerAdapter.addPage(new StoryPageSource(rowView, rowParser), uri, null);
                if (addPage != -1) {
                    viewPager.setCurrentItem(addPage, false);
                }
            }
            if (ExperimentConfig.getInstance().getBoolean(1, (short) -32460, false)) {
                ServiceLocator2.get().actionDispatcher.dispatch(new StoryBinding(storyViewerHost, rowView));
            }
            currentBucket = storyViewerHost.viewerPager.getCurrentBucket();
            if (currentBucket != null) {
                // Example: created times [100, 200, 300] with targetId "200" stop at index 1, and
                // a time that is not present leaves the last index. targetId must be numeric, or
                // Long.parseLong throws NumberFormatException. Each step re-binds the bucket.
                if (targetId != null) {
                    while (currentBucket.currentIndex < currentBucket.items.size() - 1) {
                        if (currentBucket.getCreatedTime() == Long.parseLong(targetId)) {
                            break;
                        }
                        currentBucket.currentIndex++;
                        StoryViewerController storyViewerController = storyViewerHost.viewerPager;
                        storyViewerController.replaceBucket(((ViewPager) storyViewerController.pager).getCurrentItem(), currentBucket);
                    }
                }
                StoryRequests.fetchStoryThread(currentBucket);
            }
        }
    }

    @Override
    public final void onStoryVisible(StoryModel storyModel, int i) {
        // Only the pager's current position is logged; visibility reports for other positions are
        // ignored.
        if (this.viewerPager != null && i == ((ViewPager) this.viewerPager.pager).getCurrentItem()) {
            StoryAnalytics.logStoryShown(storyModel);
        }
    }

    @Override
    public final StoryStore getStoryStore() {
        return this.storyStore;
    }

    @Override
    public final int getCount() {
        return this.buckets.size();
    }

    @Override
    public final StoryItemConverter getBucketSource() {
        return this.bucketSource;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final VisibilityChecker getVisibilityChecker() {
        return this.visibilityChecker;
    }

    @Override
    public final ComposerCallbacks getMarkerStore() {
        return this.markerStore;
    }

    @Override
    public final SettingsStore getSettingsStore() {
        return this.settingsStore;
    }

    /**
     * Removes the page at the pager's current position, then clears removedPositions entries from
     * that position upward while they are consecutive, within the new page count. For example,
     * current position 2 with entries {2, 3, 5} removes 2 and 3, stops at 4, and then refreshes.
     */
    public static void removeCurrentStory(StoryViewerHost storyViewerHost) {
        StoryViewerController storyViewerController = storyViewerHost.viewerPager;
        StoryPagerAdapter storyPagerAdapter = storyViewerController.adapter;
        int i = ((ViewPager) storyViewerController.pager).getCurrentItem();
        if (i >= 0) {
            if (i < storyPagerAdapter.pages.size()) {
                storyPagerAdapter.pages.remove(i);
                while (i <= storyPagerAdapter.pages.size() && storyPagerAdapter.removedPositions.remove(Integer.valueOf(i)) != null) {
                    i++;
                }
                storyPagerAdapter.refresh();
            }
        }
    }

    @Override
    public final void registerItem(StoryModel storyModel, int i) {
        StoryItem storyItem = (StoryItem) storyModel;
        Map map = this.bucketIndexMap;
        long storyId = storyItem.getStoryId();
        Long key = storyId;
        // A story id seen before is ignored, so both the stored position and the author load come
        // from the first registration only.
        if (!map.containsKey(key)) {
            map.put(key, i);
            StoryQueryHelper.loadStoriesByAuthor(this.markerStore, this.lastSource, storyId);
        }
    }

    @Override
    public final void replaceStory(int i, UpdateSource updateSource) {
        StoryBucket bucketAt = this.viewerPager.getBucketAt(i);
        if (bucketAt != null) {
            StoryItem currentItem = bucketAt.currentItem();
            StoryMeta storyMeta = updateSource.meta;
            // The new item takes its id, owner, media URL, type, type code and caption from the
            // update. It keeps the current item's story id, expired flag, getMediaUri value and
            // size, and gets an empty thumbnail URI. A non-numeric meta id makes Long.parseLong
            // throw.
            StoryItem storyItem = new StoryMediaItem(Long.parseLong(storyMeta.id), currentItem.getStoryId(), storyMeta.owner, currentItem.isExpired(), DateLabelFormatter2.toUri(updateSource.mediaUrl), updateSource.mediaType, DateLabelFormatter2.toUri(""), currentItem.getMediaUri(), updateSource.caption, MediaTypeCodes.toCode(updateSource.mediaType), 1, true, currentItem.getWidth(), currentItem.getHeight());
            // Replacing the item at currentIndex and re-binding position i shows the update
            // without moving the viewer within the bucket.
            bucketAt.items.set(bucketAt.currentIndex, storyItem);
            this.viewerPager.replaceBucket(i, bucketAt);
        }
    }

    public StoryViewerHost(Context context, StoryViewerController storyViewerController, VisibilityChecker visibilityChecker, StoryStore storyStore, SettingsStore settingsStore, ComposerCallbacks composerCallbacks, ActionDispatcher actionDispatcher, PageViewState pageViewState, String sessionId, String sourceId) {
        this.autoExitListener = new StoryViewerAutoExitListener(this);
        this.pageListener = new StoryPageChangeListener(this);
        this.fallbackSource = new StoryKindOneBinder(this);
        this.otherSource = new StoryListLoader(this);
        this.lastSource = new StoryBucketBinder(this);
        this.context = context;
        this.viewerPager = storyViewerController;
        this.visibilityChecker = visibilityChecker;
        this.storyStore = storyStore;
        this.settingsStore = settingsStore;
        this.bucketSource = new MediaItemConverter();
        this.markerStore = composerCallbacks;
        this.clock = actionDispatcher;
        this.analytics = pageViewState;
        this.sessionId = sessionId;
        this.sourceId = sourceId;
    }
}
