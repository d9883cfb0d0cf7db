package app.mlite;

import android.view.ViewGroup;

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

    /** Each row is shown with its item's layout. */
    @Override
    public int getItemViewType(int position) {
        return ((ThreadListItem) items.get(position)).getLayoutRes();
    }

    /**
     * Makes a row with the binder of its layout (the thread's picture, its name, a settings row, a
     * section header or the action buttons), and keeps the binder on the row's view.
     */
    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemBinder binder = viewType == 2131493195 ? headerItem : viewType == 2131493197 ? footerItem
                : viewType == 2131493194 ? SettingsRowBinder.INSTANCE
                : viewType == 2131493196 ? SectionHeaderBinder.INSTANCE : ListSectionBinder.INSTANCE;
        final ListViewHolder holder = binder.createViewHolder(parent);
        holder.itemView.setTag(2131297105, binder);
        return holder;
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
