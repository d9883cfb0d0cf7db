package app.mlite;

/**
 * Row exposing a thread's key, name, picture, folder and last message.
 */
public interface MediaRowView extends RowView {
  String getFolder();

  String getLastMessage();

  String getName();

  String getPictureUrl();

  String getThreadKey();

  boolean isCustomName();
}
