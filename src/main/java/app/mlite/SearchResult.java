package app.mlite;

/**
 * A stored search result, positioned on one row: a contact (thread type 1) or a conversation
 * (thread type 2), found locally or by the server.
 */
public interface SearchResult {
    /** The contact's user id or the conversation's thread key. */
    String getId();

    String getDisplayName();

    String getUniqueName();

    boolean isMessengerUser();

    boolean isPending();

    boolean isInUnreadGroup();

    int getThreadType();

    boolean isContact();

    int getPosition();

    boolean isLocal();

    boolean isBlocked();

    boolean isVerified();
}
