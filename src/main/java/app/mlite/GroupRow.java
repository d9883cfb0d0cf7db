package app.mlite;

/**
 * A group thread row: name, picture, rank, unread count, activity dates and its flags.
 */
public interface GroupRow extends RowView {
    int getRank();

    String getThumbnailPath();

    long getId();

    boolean isSilenced();

    boolean isPinned();

    boolean isMuted();

    boolean isLocked();

    boolean isArchived();

    boolean isVerified();

    long getLastActiveTime();

    long getCreatedTime();

    String getProfilePicUrl();

    int getUnreadCount();

    boolean hasLastActiveTime();

    boolean hasCreatedTime();

    String getName();
}
