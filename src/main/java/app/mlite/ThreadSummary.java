package app.mlite;

/**
 * A thread row of the thread list: key, title, subtitle, picture, participants, type, activity and
 * its flags.
 */
public interface ThreadSummary extends RowView {
    ThreadSummary copySummary();

    String getParticipants();

    String getThreadKey();

    String getPictureUrl();

    String getTitle();

    String getSubtitle();

    long getLastActivity();

    long getLastSeen();

    int getType();

    boolean isCustomPicture();

    boolean isRead();

    boolean isPinned();

    boolean isBlocked();

    boolean isMuted();

    boolean isMemorialized();

    boolean isMessengerOnly();

    boolean isGroup();

    boolean isDeactivated();

    boolean isArchived();

    boolean hasLastActivity();

    boolean hasLastSeen();

    boolean hasCustomPicture();
}
