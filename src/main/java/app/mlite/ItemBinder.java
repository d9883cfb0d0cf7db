package app.mlite;

/** Fills a list row's views from the row's item; one shared binder serves every row of its type. */
public interface ItemBinder {
    void bind(ListViewHolder holder, ThreadListItem item);
}
