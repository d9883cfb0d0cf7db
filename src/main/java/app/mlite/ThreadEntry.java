package app.mlite;

/**
 * A thread row of a list: key, name, subject, kind, sort order, its dates and its flags.
 */
public interface ThreadEntry extends RowView {
    int getSortOrder();

    String getSubject();

    boolean isMuted();

    boolean isPinned();

    boolean isArchived();

    boolean isBlocked();

    boolean isRead();

    boolean isGroup();

    long getCreatedAt();

    long getUpdatedAt();

    String getThreadKey();

    int getKindCode();

    boolean hasCreatedAt();

    boolean hasUpdatedAt();

    String getName();
}
