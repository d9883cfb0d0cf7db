package app.mlite;

/**
 * Read-only view of one media row whose link expires: its size, timing, labels and the URL that
 * is rebuilt from the stored path once the stored expiry has passed.
 */
public interface ExpiringMedia extends RowView {
    long getByteSize();
    boolean isEnabled();
    boolean isAvailable();
    boolean isValid();
    long getId();
    boolean isHidden();
    boolean isLocked();
    long getStartTime();
    int getRank();
    long getEndTime();
    String getCaption();
    String getDisplayName();
    boolean isSticky();
    String getSourceName();
    boolean isVerified();
    String getBadge();
    String getLabel();
    String getSubLabel();
    String getLinkUrl();
    int getBatchSize();
    long getSequenceNumber();
    boolean hasGuid();
    boolean hasAltText();
    boolean hasBadge();
}
