/*
 * Wraps the story tray in a single outer list row. The constructor collects an optional
 * add-to-story adapter, the story adapter and an optional card adapter, then merges them into one
 * inner adapter. The outer adapter always reports one item. That item's holder is a horizontal
 * RecyclerView, and it receives the inner adapter when bound.
 */
package app.mlite;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConcatenatedStoriesAdapter extends ListAdapterBase implements SpanInfoProvider {
    public ListAdapterBase adapter;
    public ConcatenatedStoriesAdapter(ListAdapterBase storyItem, Context context, ListAdapterBase cardItem) {
        List<ListAdapterBase> adapters = new ArrayList<>();
        // The add-to-story entry is added, in first place, only when this experiment flag reads
        // true.
        if (ExperimentConfig.get().getBoolean(1, (short) -32486, false)) {
            adapters.add(new AddToStoryItem(context));
        }
        adapters.add(storyItem);
        if (cardItem != null) {
            adapters.add(cardItem);
        }
        ListAdapterBase concatAdapter;
        // A lone adapter is used directly; stable ids are turned on only for the aggregate.
        if (adapters.size() == 1) {
            concatAdapter = adapters.get(0);
        } else {
            // The aggregate is sized to the list and takes adapters in list order, so rows run
            // add-to-story, then stories, then cards.
            AccountsAdapter aggregate = new AccountsAdapter(adapters.size());
            concatAdapter = aggregate;
            Iterator<ListAdapterBase> it = adapters.iterator();
            while(it.hasNext()) {
                aggregate.add(it.next());
            }
            concatAdapter.setHasStableIds(true);
        }
        this.adapter = concatAdapter;
    }
    @Override
    public int getItemViewType(int i) {
        return R.layout.story_and_active_now_row;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoriesViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ListViewHolder listViewHolder, int i) {
        RecyclerView mNewsFeed = ((StoriesViewHolder) listViewHolder).recyclerView;
        // The adapter is reassigned only when it differs, so rebinding the single row does not
        // reset the inner list each time.
        if (mNewsFeed.getAdapter() != this.adapter) {
            mNewsFeed.setAdapter(this.adapter);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getSpanSize(int i) {
        // Position 0 gets span 0 here and is reported full width by isFullWidth; any later
        // position would take span 1.
        return i > 0 ? 1 : 0;
    }

    @Override
    public boolean isFullWidth(int i) {
        return i == 0;
    }
}
