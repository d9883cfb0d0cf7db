package app.mlite;

/** Rows that can be picked in a list: whether the current row is selected, and its name. */
public interface SelectableRow extends RowView {
    boolean isSelected();

    String getDisplayName();
}
