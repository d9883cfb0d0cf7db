package app.mlite;

/**
 * Row that says whether its media item is ready and gives its signed URL.
 */
public interface MediaItemView extends RowView {
    boolean isReady();
    String getAuthenticatedUrl();
}
