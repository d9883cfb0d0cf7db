package app.mlite;

/** Base of the small holders that keep one part of a list (its items, layout manager or pager). */
public abstract class RecyclerItemHolder {
}
