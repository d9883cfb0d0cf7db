package app.mlite;

/**
 * Row exposing a media item's image, thumbnail and signed URLs, its name and whether it is secure.
 */
public interface MediaRowView extends RowView {
  String getUrlPath();

  boolean isSecure();

  String getAuthenticatedUrl();

  String getThumbnailUrl();

  String getImageUrl();

  String getName();
}
