/*
 * Describes a row read by name whose other columns are reached through default methods. getName
 * has no default and must be implemented, and getRowId falls back to the row's position. Each
 * remaining accessor throws UnsupportedOperationException naming itself unless the implementing
 * row overrides it. Callers must know from the query which columns a row carries, since calling an
 * accessor the row does not override fails at run time instead of returning a blank value.
 */
package app.mlite;

/**
 * A row of people or threads shown by name. Every such row has a name; the other columns depend on
 * the query (contacts, profiles, users or threads), so each has a default that fails for a row
 * without that column and the rows that have it override it.
 */
public interface NamedRow extends RowView {
    /**
     * This is the one member with no default body, so each implementing row must supply a name; it
     * is the only column a caller can read from any NamedRow without knowing its query.
     */
    String getName();

    /** Rows without an id column are told apart by their position. */
    @Override
    default long getRowId() {
        // The id follows the position: a row at position 3 reports id 3, and if the same row later
        // sits at position 5 it reports 5. Ids from this default therefore identify a slot in the
        // current results, not a lasting record.
        return getPosition();
    }

    /**
     * Comparing rows is opt-in too: a row type that does not override this cannot be compared, and
     * it throws on any call whatever row is passed.
     */
    default boolean sameAs(RowView row) {
        throw new UnsupportedOperationException("sameAs is not supported by this row");
    }

    /**
     * The time columns (this one, created time, timestamp, last seen at, last seen, last activity,
     * joined at) share the same throwing default, and a row that has one of them overrides only
     * that accessor.
     */
    default long getLastActiveTime() {
        throw new UnsupportedOperationException("getLastActiveTime is not a column of this row");
    }

    default long getCreatedTime() {
        throw new UnsupportedOperationException("getCreatedTime is not a column of this row");
    }

    default int getUnreadCount() {
        throw new UnsupportedOperationException("getUnreadCount is not a column of this row");
    }

    default int getRank() {
        throw new UnsupportedOperationException("getRank is not a column of this row");
    }

    default boolean isVerified() {
        throw new UnsupportedOperationException("isVerified is not a column of this row");
    }

    default boolean isPinned() {
        throw new UnsupportedOperationException("isPinned is not a column of this row");
    }

    default boolean isMuted() {
        throw new UnsupportedOperationException("isMuted is not a column of this row");
    }

    default boolean isArchived() {
        throw new UnsupportedOperationException("isArchived is not a column of this row");
    }

    default boolean isBlocked() {
        throw new UnsupportedOperationException("isBlocked is not a column of this row");
    }

    /**
     * The has- checks throw as well, so they answer only for rows that override them. They cannot
     * serve as a probe for whether a row carries the column at all.
     */
    default boolean hasLastActiveTime() {
        throw new UnsupportedOperationException("hasLastActiveTime is not a column of this row");
    }

    default boolean hasCreatedTime() {
        throw new UnsupportedOperationException("hasCreatedTime is not a column of this row");
    }

    default String getThumbnailPath() {
        throw new UnsupportedOperationException("getThumbnailPath is not a column of this row");
    }

    default String getProfilePicUrl() {
        throw new UnsupportedOperationException("getProfilePicUrl is not a column of this row");
    }

    default long getTimestamp() {
        throw new UnsupportedOperationException("getTimestamp is not a column of this row");
    }

    default long getLastSeenAt() {
        throw new UnsupportedOperationException("getLastSeenAt is not a column of this row");
    }

    default long getLastSeen() {
        throw new UnsupportedOperationException("getLastSeen is not a column of this row");
    }

    default long getLastActivity() {
        throw new UnsupportedOperationException("getLastActivity is not a column of this row");
    }

    default long getJoinedAt() {
        throw new UnsupportedOperationException("getJoinedAt is not a column of this row");
    }

    /**
     * This accessor returns an array, but the default offers no empty array to fall back on; the
     * call throws like the single-value columns.
     */
    default int[] getIds() {
        throw new UnsupportedOperationException("getIds is not a column of this row");
    }

    default int getScore() {
        throw new UnsupportedOperationException("getScore is not a column of this row");
    }

    default int getRowKind() {
        throw new UnsupportedOperationException("getRowKind is not a column of this row");
    }

    default int getLevel() {
        throw new UnsupportedOperationException("getLevel is not a column of this row");
    }

    default int getCountInt() {
        throw new UnsupportedOperationException("getCountInt is not a column of this row");
    }

    default boolean isRead() {
        throw new UnsupportedOperationException("isRead is not a column of this row");
    }

    default boolean isOnline() {
        throw new UnsupportedOperationException("isOnline is not a column of this row");
    }

    default boolean isMentioned() {
        throw new UnsupportedOperationException("isMentioned is not a column of this row");
    }

    default boolean isFollowing() {
        throw new UnsupportedOperationException("isFollowing is not a column of this row");
    }

    default boolean isDeactivated() {
        throw new UnsupportedOperationException("isDeactivated is not a column of this row");
    }

    default boolean hasLastSeenAt() {
        throw new UnsupportedOperationException("hasLastSeenAt is not a column of this row");
    }

    default boolean hasLastSeen() {
        throw new UnsupportedOperationException("hasLastSeen is not a column of this row");
    }

    default boolean hasLastActivity() {
        throw new UnsupportedOperationException("hasLastActivity is not a column of this row");
    }

    default boolean hasJoinedAt() {
        throw new UnsupportedOperationException("hasJoinedAt is not a column of this row");
    }

    default String getThreadKey() {
        throw new UnsupportedOperationException("getThreadKey is not a column of this row");
    }

    default String getProfileUrl() {
        throw new UnsupportedOperationException("getProfileUrl is not a column of this row");
    }

    default String getHandle() {
        throw new UnsupportedOperationException("getHandle is not a column of this row");
    }

    default String getDisplayTitle() {
        throw new UnsupportedOperationException("getDisplayTitle is not a column of this row");
    }

    /**
     * getUserId and getUserKey are separate accessors, so a row can override one and still throw
     * on the other.
     */
    default String getUserId() {
        throw new UnsupportedOperationException("getUserId is not a column of this row");
    }

    default String getUserKey() {
        throw new UnsupportedOperationException("getUserKey is not a column of this row");
    }

    default String getImageUri() {
        throw new UnsupportedOperationException("getImageUri is not a column of this row");
    }

    default String getExtra() {
        throw new UnsupportedOperationException("getExtra is not a column of this row");
    }

    /**
     * isFollowed sits beside isFollowing as a separate default, and overriding one leaves the
     * other throwing.
     */
    default boolean isFollowed() {
        throw new UnsupportedOperationException("isFollowed is not a column of this row");
    }
}
