package app.mlite;

/**
 * Row with a title, subtitle, status, an icon (local or signed remote URL), a count and two flags.
 */
public interface IconRowView extends RowView {
    String getTitle();

    String getSubtitle();

    String getStatus();

    /** The count in the row's column (RowView.getCount stays the number of rows). */
    int getTotalCount();

    String getIconUrl();

    boolean hasIconPath();

    boolean hasSubtitle();

    boolean isEnabled();

    boolean isHidden();
}
