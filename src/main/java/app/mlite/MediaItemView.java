package app.mlite;

/**
 * Row that says whether its media item is active and which thread it belongs to.
 */
public interface MediaItemView extends RowView {
    boolean isActive();
    String getThreadKey();
}
