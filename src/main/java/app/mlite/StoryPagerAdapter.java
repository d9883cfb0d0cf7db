package app.mlite;

import android.net.Uri;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.ralteria.mlite.sharedmediaview.view.MediaFragment;
import com.ralteria.mlite.story.viewer.StoryPageFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The pages of the story viewer, one per story (or per author's bucket of stories), each shown by
 * a page fragment. Replacing or removing pages redraws the pager (refresh).
 */
public final class StoryPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    /** The pages' stories, in order. */
    public final List<StoryItem> pages = new ArrayList<>();
    /** The same list, where pages are author buckets. */
    public final List<StoryItem> buckets = pages;
    /** Whether the page's content was loaded since it was last replaced. */
    public final SparseBooleanArray loaded = new SparseBooleanArray();
    /** Positions of pages removed since the last refresh. */
    public final Map<Integer, Boolean> removedPositions = new HashMap<>();
    /** The index of the first story page (pages before it are inserted content). */
    public int offset;
    private final SparseArray<MediaFragment> fragments = new SparseArray<>();

    public StoryPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Adds a page for each story of the rows. Returns the position of the page that shows the
     * target media (or of the first added page), or -1 when no page was added.
     */
    public int addPage(StoryPageSource source, Uri target, Object extra) {
        List<StoryItem> items = source.parseAll();
        if (items.isEmpty()) {
            return -1;
        }
        int first = pages.size();
        int selected = first;
        for (int i = 0; i < items.size(); i++) {
            StoryItem item = items.get(i);
            if (target != null && Objects.equals(target, item.getMediaUri())) {
                selected = first + i;
            }
            pages.add(item);
            loaded.put(first + i, false);
        }
        refresh();
        return selected;
    }

    /** Inserts a page at the position (up to the end) and redraws the pager. */
    public void setContent(StoryItem item, int position) {
        pages.add(position, item);
        loaded.put(position, false);
        refresh();
    }

    public StoryItem getItem(int position) {
        return position >= 0 && position < pages.size() ? pages.get(position) : null;
    }

    public MediaFragment getFragmentAt(int position) {
        return fragments.get(position);
    }

    public MediaFragment getFragment(int position) {
        return getFragmentAt(position);
    }

    /** Redraws every page. */
    public void refresh() {
        removedPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        StoryItem item = pages.get(position);
        StoryPageFragment fragment = new StoryPageFragment();
        fragment.mediaKey = item instanceof StoryBucket ? ((StoryBucket) item).currentItem() : item;
        fragmentManager.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
        fragments.put(position, fragment);
        loaded.put(position, true);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
        if (fragments.get(position) == object) {
            fragments.remove(position);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
