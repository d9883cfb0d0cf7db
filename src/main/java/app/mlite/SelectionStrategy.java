package app.mlite;

/**
 * Decides which rows of a selectable people list are selected.
 */
public interface SelectionStrategy {
    boolean isSelected(RowView rowView);

    /** Marks the row selected or not; true when that changed the selection. */
    boolean setSelected(RowView rowView, boolean selected);
}
