package app.mlite;

/** Fills one part of a list row's views (its picture, its name...) from the row it shows. */
public interface RowPartBinder {
    void bind(RowViewHolder holder, RowView row);
}
