/*
 * Read-only view of a thread list row: snippet, timestamps, unread count, name, key, picture and
 * status flags. getRowId is redeclared from RowView.
 */
package app.mlite;

public interface TimedRow extends RowView {
    String getSnippet();
    long getTimestampMs();
    int getUnreadCount();
    String getThreadName();
    String getThreadKey();
    String getThreadPictureUrl();
    boolean isCustomPicture();
    boolean isPlaceholder();
    boolean hasCustomization();
    boolean isGroupChat();
    boolean isActive();
    boolean isArchived();
    boolean isMuted();
    boolean isRead();
    int getFolderId();
    long getUpdatedTimeMs();
    long getMuteExpireMs();
    long getLastReadMs();
    @Override
    long getRowId();
    boolean isRoundPicture();
}
