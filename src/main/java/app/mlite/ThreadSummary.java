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

    /** A thread row's time is its last activity. */
    default long getTimestamp() {
        return getLastActivity();
    }

    /** Thread rows carry no id list. */
    default int[] getIds() {
        throw new UnsupportedOperationException("getIds is not a column of a thread row");
    }

    /** The same thread: the other row has this row's thread key. */
    default boolean sameAs(RowView row) {
        String key = row instanceof ThreadSummary ? ((ThreadSummary) row).getThreadKey()
                : row instanceof NamedRow ? ((NamedRow) row).getThreadKey() : null;
        return key != null && key.equals(getThreadKey());
    }
}
