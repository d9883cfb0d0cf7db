package app.mlite;

import androidx.recyclerview.widget.DiffUtil;

/** Diffs list items by equality: an equal item is the same item with the same contents. */
public final class DefaultItemCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
