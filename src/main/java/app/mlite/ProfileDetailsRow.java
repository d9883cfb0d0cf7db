/*
 * Declares read access to one profile row. copyProfile() returns another ProfileDetailsRow, the
 * getters return one column each, and the has* methods answer for the optional columns: photo,
 * thumb and cover URLs, email, last seen, expiry, width, height and read-only.
 */
package app.mlite;

/**
 * A profile row with about fifty columns: names, pictures and their signed URLs, sizes, times,
 * counters and flags.
 */
public interface ProfileDetailsRow extends Readable {
    /**
     * Returns a ProfileDetailsRow; whether it shares state with this row is left to the
     * implementation.
     */
    ProfileDetailsRow copyProfile();
    int getPriority();
    boolean isPinned();
    String getSubtitle();
    long getUpdatedAt();
    long getVersion();
    String getFirstName();
    String getPhotoUrl();
    String getThumbUrl();
    String getCoverUrl();
    String getEmail();
    boolean isVerified();
    boolean isEditable();
    boolean isBlocked();
    boolean isMuted();
    boolean isArchived();
    boolean isHidden();
    boolean isSelected();
    boolean isValid();
    boolean isLocked();
    boolean isFavorite();
    boolean isStarred();
    boolean isOnline();
    boolean isTyping();
    boolean isPromoted();
    long getCreatedAt();
    long getLastSeen();
    long getExpiresAt();
    long getSize();
    int getWidth();
    int getHeight();
    String getAuthenticatedUrl();
    int getLevel();
    long getScore();
    String getHeadline();
    boolean isReadOnly();
    String getDescription();
    String getAuthenticatedThumbUrl();
    long getTotalCount();
    /**
     * The has* checks sit beside the matching getters, but the interface sets no order or link
     * between the two.
     */
    boolean hasPhotoUrl();
    boolean hasThumbUrl();
    boolean hasCoverUrl();
    boolean hasEmail();
    boolean hasLastSeen();
    boolean hasExpiresAt();
    boolean hasWidth();
    boolean hasHeight();
    boolean hasReadOnly();
    String getName();
}
