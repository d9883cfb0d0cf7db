/*
 * Presents one row of a wide CQLResultSet as a MediaUrlRow, mapping each getter to a fixed column
 * index read at the cursor's current getPosition(). Each getter that reads the row calls
 * ensureOpen first and caches nothing, so results follow whichever row the inherited cursor points
 * at. Five URL getters share one pattern: a path column paired with an expiry column in seconds
 * which, once passed, makes the getter build a URL from the path and AuthProvider's auth data
 * instead of returning its stored URL column. Each has method tests for null the column its
 * matching getter reads, which for the URL getters is the stored fallback column, not the path.
 */
package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

/**
 * Concrete CursorRow implementation
 */
public final class MediaRowWithUrls extends CursorRow implements MediaUrlRow {

    /**
     * Passes the result set to CursorRow, the source of the resultSet field every accessor reads.
     */
    public MediaRowWithUrls(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public RowView asRow() {
        return super.asRow();
    }

    /**
     * Column 77 as an int; hasRetryCount tests the same column, so the pair tells an absent value
     * from a stored one.
     */
    @Override
    public int getRetryCount() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 77);
    }

    @Override
    public String getSubtitle() {
        ensureOpen();
        return resultSet.getString(getPosition(), 81);
    }

    @Override
    public String getTitle() {
        ensureOpen();
        return resultSet.getString(getPosition(), 80);
    }

    @Override
    public int getPriority() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 78);
    }

    @Override
    public String getSummary() {
        ensureOpen();
        return resultSet.getString(getPosition(), 84);
    }

    /**
     * Returns column 18 as stored, with none of the expiry handling used by the photo, video,
     * audio, avatar and attachment getters.
     */
    @Override
    public String getImageUrl() {
        ensureOpen();
        return resultSet.getString(getPosition(), 18);
    }

    @Override
    public String getImageAltText() {
        ensureOpen();
        return resultSet.getString(getPosition(), 19);
    }

    @Override
    public long getCreatedTime() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 20);
    }

    @Override
    public String getSenderName() {
        ensureOpen();
        return resultSet.getString(getPosition(), 21);
    }

    @Override
    public int getUnreadCount() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 52);
    }

    /**
     * Column 50 as an int; getUnreadCount reads column 52, and nothing here checks one count
     * against the other.
     */
    @Override
    public int getTotalCount() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 50);
    }

    /**
     * getStatusCode and getErrorCode read the adjacent columns 104 and 105.
     */
    @Override
    public int getStatusCode() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 104);
    }

    @Override
    public int getErrorCode() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 105);
    }

    @Override
    public String getLinkText() {
        ensureOpen();
        return resultSet.getString(getPosition(), 97);
    }

    @Override
    public String getLinkTarget() {
        ensureOpen();
        return resultSet.getString(getPosition(), 98);
    }

    @Override
    public int getVersion() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 13);
    }

    @Override
    public long getId() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 0);
    }

    /**
     * isPinned reads column 100 and isMuted column 99; neither has a matching null test.
     */
    @Override
    public boolean isPinned() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 100);
    }

    @Override
    public boolean isMuted() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 99);
    }

    @Override
    public boolean isArchived() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 17);
    }

    @Override
    public String getCategory() {
        ensureOpen();
        return resultSet.getString(getPosition(), 47);
    }

    @Override
    public String getDescription() {
        ensureOpen();
        return resultSet.getString(getPosition(), 23);
    }

    @Override
    public long getUpdatedTime() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 37);
    }

    /**
     * Path in column 27, expiry in column 28 as epoch seconds, fallback URL in column 24. Example:
     * an expiry of 5000 becomes 5,000,000 ms; with the clock past that and a non-empty path, the
     * result is the fixed host, then the path, then access_token and device_id from
     * AuthProvider.getAuthData(). A null in column 27 or 28 skips straight to column 24.
     */
    @Override
    public String getPhotoUrl() {
        ensureOpen();
        ensureOpen();
        // Once the stored expiry has passed, the URL is built from the stored path and the current auth data
        if (!resultSet.isNull(getPosition(), 27)) {
            ensureOpen();
            if (!resultSet.isNull(getPosition(), 28)) {
                ensureOpen();
                long expiresAt = resultSet.getLong(getPosition(), 28);
                // Strict comparison: an expiry landing exactly on the current millisecond is not
                // yet treated as passed.
                if (TimeUnit.SECONDS.toMillis(expiresAt) < System.currentTimeMillis()) {
                    ensureOpen();
                    String handle = resultSet.getString(getPosition(), 27);
                    if (handle != null && !handle.isEmpty()) {
                        AuthData authData = AuthProvider.getAuthData();
                        return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", handle, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
                    }
                }
            }
        }
        // Also reached when the expiry has passed but the path is null or empty.
        return resultSet.getString(getPosition(), 24);
    }

    @Override
    public int getLikeCount() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 36);
    }

    /**
     * Same expiry pattern with path column 32, expiry column 33 and fallback column 29; auth data
     * is fetched only on the branch that builds a URL, so rows with a null or future expiry never
     * call AuthProvider.
     */
    @Override
    public String getVideoUrl() {
        ensureOpen();
        ensureOpen();
        if (!resultSet.isNull(getPosition(), 32)) {
            ensureOpen();
            if (!resultSet.isNull(getPosition(), 33)) {
                ensureOpen();
                long expiresAt = resultSet.getLong(getPosition(), 33);
                if (TimeUnit.SECONDS.toMillis(expiresAt) < System.currentTimeMillis()) {
                    ensureOpen();
                    String handle = resultSet.getString(getPosition(), 32);
                    if (handle != null && !handle.isEmpty()) {
                        AuthData authData = AuthProvider.getAuthData();
                        return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", handle, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
                    }
                }
            }
        }
        return resultSet.getString(getPosition(), 29);
    }

    @Override
    public int getCommentCount() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 35);
    }

    @Override
    public String getLocation() {
        ensureOpen();
        return resultSet.getString(getPosition(), 49);
    }

    @Override
    public String getAddress() {
        ensureOpen();
        return resultSet.getString(getPosition(), 41);
    }

    /**
     * Path column 39 and expiry column 40 drive the built URL, otherwise column 38 is returned.
     * Because the clock is read on each call, two calls on the same row can return different
     * strings if the expiry passes between them.
     */
    @Override
    public String getAudioUrl() {
        ensureOpen();
        ensureOpen();
        if (!resultSet.isNull(getPosition(), 39)) {
            ensureOpen();
            if (!resultSet.isNull(getPosition(), 40)) {
                ensureOpen();
                long expiresAt = resultSet.getLong(getPosition(), 40);
                if (TimeUnit.SECONDS.toMillis(expiresAt) < System.currentTimeMillis()) {
                    ensureOpen();
                    String handle = resultSet.getString(getPosition(), 39);
                    if (handle != null && !handle.isEmpty()) {
                        AuthData authData = AuthProvider.getAuthData();
                        return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", handle, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
                    }
                }
            }
        }
        return resultSet.getString(getPosition(), 38);
    }

    @Override
    public String getFirstName() {
        ensureOpen();
        return resultSet.getString(getPosition(), 2);
    }

    @Override
    public String getLastName() {
        ensureOpen();
        return resultSet.getString(getPosition(), 3);
    }

    /**
     * Path column 7, expiry column 8, fallback column 6. An expiry of 0 with a non-empty path
     * picks the built URL whenever the current time is positive, since 0 ms is earlier.
     */
    @Override
    public String getAvatarUrl() {
        ensureOpen();
        ensureOpen();
        if (!resultSet.isNull(getPosition(), 7)) {
            ensureOpen();
            if (!resultSet.isNull(getPosition(), 8)) {
                ensureOpen();
                long expiresAt = resultSet.getLong(getPosition(), 8);
                if (TimeUnit.SECONDS.toMillis(expiresAt) < System.currentTimeMillis()) {
                    ensureOpen();
                    String handle = resultSet.getString(getPosition(), 7);
                    if (handle != null && !handle.isEmpty()) {
                        AuthData authData = AuthProvider.getAuthData();
                        return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", handle, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
                    }
                }
            }
        }
        return resultSet.getString(getPosition(), 6);
    }

    @Override
    public String getEmail() {
        ensureOpen();
        return resultSet.getString(getPosition(), 54);
    }

    /**
     * Column 91 is returned raw; it takes no part in the URL expiry checks, each of which reads
     * its own expiry column.
     */
    @Override
    public long getExpiresAt() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 91);
    }

    @Override
    public String getNonce() {
        ensureOpen();
        return resultSet.getString(getPosition(), 92);
    }

    @Override
    public String getSignature() {
        ensureOpen();
        return resultSet.getString(getPosition(), 89);
    }

    @Override
    public String getChecksum() {
        ensureOpen();
        return resultSet.getString(getPosition(), 87);
    }

    @Override
    public int getOrder() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 14);
    }

    /**
     * Column 4 as a string, separate from getId, which reads column 0 as a long.
     */
    @Override
    public String getKey() {
        ensureOpen();
        return resultSet.getString(getPosition(), 4);
    }

    /**
     * Column 108, the highest index this class reads; getRevision and getSequence read 106 and
     * 107.
     */
    @Override
    public long getSyncToken() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 108);
    }

    @Override
    public String getPayload() {
        ensureOpen();
        return resultSet.getString(getPosition(), 10);
    }

    @Override
    public boolean isDeleted() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 11);
    }

    @Override
    public int getRevision() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 106);
    }

    @Override
    public String getGuid() {
        ensureOpen();
        return resultSet.getString(getPosition(), 1);
    }

    @Override
    public int getSequence() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 107);
    }

    @Override
    public long getTimestamp() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 9);
    }

    @Override
    public int getKind() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 12);
    }

    @Override
    public String getBody() {
        ensureOpen();
        return resultSet.getString(getPosition(), 58);
    }

    @Override
    public String getFooter() {
        ensureOpen();
        return resultSet.getString(getPosition(), 61);
    }

    /**
     * Path column 56, expiry column 57, fallback column 55; hasAttachmentUrl checks only column
     * 55, so it can report false while this method still returns a URL built from column 56.
     */
    @Override
    public String getAttachmentUrl() {
        ensureOpen();
        ensureOpen();
        if (!resultSet.isNull(getPosition(), 56)) {
            ensureOpen();
            if (!resultSet.isNull(getPosition(), 57)) {
                ensureOpen();
                long expiresAt = resultSet.getLong(getPosition(), 57);
                if (TimeUnit.SECONDS.toMillis(expiresAt) < System.currentTimeMillis()) {
                    ensureOpen();
                    String handle = resultSet.getString(getPosition(), 56);
                    if (handle != null && !handle.isEmpty()) {
                        AuthData authData = AuthProvider.getAuthData();
                        return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", handle, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
                    }
                }
            }
        }
        return resultSet.getString(getPosition(), 55);
    }

    @Override
    public String getNote() {
        ensureOpen();
        return resultSet.getString(getPosition(), 62);
    }

    @Override
    public String getHeader() {
        ensureOpen();
        return resultSet.getString(getPosition(), 59);
    }

    @Override
    public boolean hasRetryCount() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 77);
    }

    @Override
    public boolean hasPriority() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 78);
    }

    @Override
    public boolean hasImageUrl() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 18);
    }

    @Override
    public boolean hasSenderName() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 21);
    }

    @Override
    public boolean hasLinkTarget() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 98);
    }

    /**
     * Lets callers tell a null column 17 from a stored value, since isArchived reads the same
     * column as a boolean.
     */
    @Override
    public boolean hasArchived() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 17);
    }

    @Override
    public boolean hasCategory() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 47);
    }

    /**
     * Tests fallback column 24, not path column 27, so it does not show whether getPhotoUrl would
     * build a URL.
     */
    @Override
    public boolean hasPhotoUrl() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 24);
    }

    @Override
    public boolean hasLikeCount() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 36);
    }

    /**
     * Likewise tests only fallback column 29, not the path in column 32.
     */
    @Override
    public boolean hasVideoUrl() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 29);
    }

    @Override
    public boolean hasCommentCount() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 35);
    }

    @Override
    public boolean hasAddress() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 41);
    }

    /**
     * Tests fallback column 38 only, not path column 39.
     */
    @Override
    public boolean hasAudioUrl() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 38);
    }

    /**
     * Null test on column 10, the column getPayload reads.
     */
    @Override
    public boolean hasPayload() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 10);
    }

    @Override
    public boolean hasBody() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 58);
    }

    @Override
    public boolean hasAttachmentUrl() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 55);
    }
}
