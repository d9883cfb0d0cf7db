/*
 * Presents one row of a CQLResultSet as an ExpiringMedia by reading fixed column indices at the
 * cursor's current position. Each getter that reads the row calls ensureOpen and then reads
 * resultSet at getPosition(), with nothing cached, so the answer follows whichever row the
 * inherited cursor points at. getLinkUrl is the only method that uses state outside the row: it
 * takes auth data from AuthProvider once a stored expiry has passed.
 */
package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

/**
 * Concrete CursorRow implementation
 */
public final class ContentRow extends CursorRow implements ExpiringMedia {

    /**
     * Passes the result set to CursorRow; the resultSet field that every accessor below reads is
     * inherited from there.
     */
    public ContentRow(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public RowView asRow() {
        return super.asRow();
    }

    /**
     * Column 48 read as a long; calling it again after the cursor moves returns the new row's
     * value, not the old one.
     */
    @Override
    public long getByteSize() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 48);
    }

    @Override
    public boolean isEnabled() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 11);
    }

    /**
     * isAvailable and isValid return constants without calling ensureOpen or touching the row.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public long getId() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 0);
    }

    @Override
    public boolean isHidden() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 14);
    }

    @Override
    public boolean isLocked() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 17);
    }

    @Override
    public long getStartTime() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 26);
    }

    @Override
    public int getRank() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 50);
    }

    @Override
    public long getEndTime() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 51);
    }

    @Override
    public String getCaption() {
        ensureOpen();
        return resultSet.getString(getPosition(), 49);
    }

    @Override
    public String getDisplayName() {
        ensureOpen();
        return resultSet.getString(getPosition(), 25);
    }

    @Override
    public boolean isSticky() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 15);
    }

    @Override
    public String getSourceName() {
        ensureOpen();
        return resultSet.getString(getPosition(), 21);
    }

    @Override
    public boolean isVerified() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 23);
    }

    @Override
    public String getBadge() {
        ensureOpen();
        return resultSet.getString(getPosition(), 22);
    }

    @Override
    public String getLabel() {
        ensureOpen();
        return resultSet.getString(getPosition(), 32);
    }

    @Override
    public String getSubLabel() {
        ensureOpen();
        return resultSet.getString(getPosition(), 33);
    }

    /**
     * Chooses between column 35 (a path) with column 36 (an expiry in seconds), and column 34 as
     * stored. Example: column 36 holding 5000 is compared as 5,000,000 ms; if the clock is later
     * and column 35 is non-empty, the result is a fixed host, then the path, then access_token and
     * device_id values from AuthProvider.getAuthData().
     */
    @Override
    public String getLinkUrl() {
        ensureOpen();
        ensureOpen();
        // Once the stored expiry has passed, the URL is built from the stored path and the current auth data
        if (!resultSet.isNull(getPosition(), 35)) {
            ensureOpen();
            if (!resultSet.isNull(getPosition(), 36)) {
                ensureOpen();
                long expiresAt = resultSet.getLong(getPosition(), 36);
                // Strict less-than, so an expiry equal to the current millisecond is still treated
                // as not yet passed.
                if (TimeUnit.SECONDS.toMillis(expiresAt) < System.currentTimeMillis()) {
                    ensureOpen();
                    String handle = resultSet.getString(getPosition(), 35);
                    if (handle != null && !handle.isEmpty()) {
                        AuthData authData = AuthProvider.getAuthData();
                        return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", handle, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
                    }
                }
            }
        }
        // Reached when either column is null, the expiry is still ahead, or the path is null or
        // empty.
        return resultSet.getString(getPosition(), 34);
    }

    @Override
    public int getBatchSize() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 43);
    }

    @Override
    public long getSequenceNumber() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 38);
    }

    /**
     * True when column 1 is non-null; no getter here reads column 1 itself.
     */
    @Override
    public boolean hasGuid() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 1);
    }

    /**
     * Tests column 15, the same column isSticky reads as a boolean.
     */
    @Override
    public boolean hasAltText() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 15);
    }

    @Override
    public boolean hasBadge() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 22);
    }
}
