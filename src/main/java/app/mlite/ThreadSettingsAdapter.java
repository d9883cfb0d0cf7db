package app.mlite;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an adapter for thread settings.
 */
public final class ThreadSettingsAdapter extends ListAdapterBase {

    public final FragmentManager thread;
    public final ThreadSettingsCallbacks callbacks;

    public List items = new ArrayList<>();

    public ContactRowBinder headerItem;
    public ThreadHeaderBinder footerItem;

    public ThreadSettingsAdapter(final FragmentManager thread,
                                 final ThreadSettingsCallbacks callbacks) {
        this.thread = thread;
        this.callbacks = callbacks;
    }

    /** Shows the current {@link #items}. */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        // Position -1 means no position; binding it would fail, so it is ignored.
        if (position == -1) {
            return;
        }
        // Each item view carries its binder in a view tag.
        final ItemBinder binder = (ItemBinder)holder.itemView.getTag(2131297105);
        binder.bind(holder, (ThreadListItem)items.get(position));
    }
}
