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
        final ListItemBinder binder = (ListItemBinder)holder.itemView.getTag(2131297105);
        binder.bind(holder, (ListItem)items.get(position));
    }
}
