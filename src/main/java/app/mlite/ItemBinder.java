package app.mlite;

import android.view.ViewGroup;

/** Fills a list row's views from the row's item; one shared binder serves every row of its type. */
public interface ItemBinder {
    void bind(ListViewHolder holder, ThreadListItem item);

    /** Makes the holder of a new row of this binder's type. */
    ListViewHolder createViewHolder(ViewGroup parent);
}
