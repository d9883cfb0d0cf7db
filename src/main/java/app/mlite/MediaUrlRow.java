/*
 * Read-only accessors for one row of media data, extending RowView. There are getters for texts,
 * counters, flags, times and the URL of each media kind, plus has-methods that report whether an
 * optional field is set. The interface itself holds no state.
 */
package app.mlite;

/**
 * A media row with its texts, counters, flags and the URLs of its image, photo, video, audio,
 * avatar and attachment, each with a has-check for the optional columns.
 */
public interface MediaUrlRow extends RowView {
    int getRetryCount();
    String getSubtitle();
    String getTitle();
    int getPriority();
    String getSummary();
    String getImageUrl();
    String getImageAltText();
    long getCreatedTime();
    String getSenderName();
    int getUnreadCount();
    int getTotalCount();
    int getStatusCode();
    int getErrorCode();
    String getLinkText();
    String getLinkTarget();
    int getVersion();
    boolean isPinned();
    boolean isMuted();
    boolean isArchived();
    String getCategory();
    String getDescription();
    long getUpdatedTime();
    String getPhotoUrl();
    int getLikeCount();
    String getVideoUrl();
    int getCommentCount();
    String getLocation();
    String getAddress();
    String getAudioUrl();
    String getFirstName();
    String getLastName();
    /**
     * Unlike the image, photo, video, audio and attachment URLs, the avatar URL has no has-method.
     */
    String getAvatarUrl();
    String getEmail();
    long getExpiresAt();
    String getNonce();
    String getSignature();
    String getChecksum();
    int getOrder();
    String getKey();
    long getSyncToken();
    String getPayload();
    boolean isDeleted();
    int getRevision();
    String getGuid();
    int getSequence();
    long getTimestamp();
    int getKind();
    String getBody();
    String getFooter();
    String getAttachmentUrl();
    String getNote();
    String getHeader();
    /**
     * Only the getters named in these has-methods get a presence check. The int, long and boolean
     * getters cannot signal an unset field by their value alone, so call hasX before trusting
     * getX.
     */
    boolean hasRetryCount();
    boolean hasPriority();
    boolean hasImageUrl();
    boolean hasSenderName();
    boolean hasLinkTarget();
    boolean hasArchived();
    boolean hasCategory();
    boolean hasPhotoUrl();
    boolean hasLikeCount();
    boolean hasVideoUrl();
    boolean hasCommentCount();
    boolean hasAddress();
    boolean hasAudioUrl();
    boolean hasPayload();
    boolean hasBody();
    boolean hasAttachmentUrl();
}
