/*
 * Exposes a CQLResultSet row as a NamedRow: each getter that reads the row calls ensureOpen and
 * reads one fixed column at the current getPosition(), with no caching. getProfileUrl is the one
 * method that can return a value not stored in the row, using AuthProvider's current auth data
 * once a stored expiry has passed.
 */
package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

/**
 * Concrete CursorRow implementation
 */
public final class NamedUserRow extends CursorRow implements NamedRow {

    /**
     * Passes the result set to CursorRow, which provides the resultSet field read by every getter.
     */
    public NamedUserRow(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public RowView asRow() {
        return super.asRow();
    }

    @Override
    public int getLevel() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 6);
    }

    /**
     * Column 2 as a string, distinct from getName, which reads column 19.
     */
    @Override
    public String getHandle() {
        ensureOpen();
        return resultSet.getString(getPosition(), 2);
    }

    @Override
    public long getId() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 0);
    }

    @Override
    public boolean isFollowing() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 4);
    }

    @Override
    public boolean isBlocked() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 8);
    }

    @Override
    public boolean isOnline() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 11);
    }

    @Override
    public boolean isMentioned() {
        ensureOpen();
        return resultSet.getBoolean(getPosition(), 15);
    }

    @Override
    public long getJoinedAt() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 17);
    }

    @Override
    public long getLastSeenAt() {
        ensureOpen();
        return resultSet.getLong(getPosition(), 18);
    }

    /**
     * Column 22 holds the path, column 23 the expiry in seconds and column 21 the stored fallback.
     * Example: an expiry of 5000 is compared as 5,000,000 ms against the clock; only when the
     * clock is strictly later and column 22 is non-empty is the built URL, with access_token and
     * device_id appended, returned.
     */
    @Override
    public String getProfileUrl() {
        ensureOpen();
        ensureOpen();
        // Once the stored expiry has passed, the URL is built from the stored path and the current auth data
        if (!resultSet.isNull(getPosition(), 22)) {
            ensureOpen();
            if (!resultSet.isNull(getPosition(), 23)) {
                ensureOpen();
                long expiresAt = resultSet.getLong(getPosition(), 23);
                if (TimeUnit.SECONDS.toMillis(expiresAt) < System.currentTimeMillis()) {
                    ensureOpen();
                    String handle = resultSet.getString(getPosition(), 22);
                    if (handle != null && !handle.isEmpty()) {
                        AuthData authData = AuthProvider.getAuthData();
                        return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", handle, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
                    }
                }
            }
        }
        // Reached when column 22 or 23 is null, the expiry is still ahead, or the path is null or
        // empty.
        return resultSet.getString(getPosition(), 21);
    }

    @Override
    public int getScore() {
        ensureOpen();
        return resultSet.getInteger(getPosition(), 30);
    }

    /**
     * hasJoinedAt and hasLastSeenAt test columns 17 and 18 for null, the same columns getJoinedAt
     * and getLastSeenAt read as longs.
     */
    @Override
    public boolean hasJoinedAt() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 17);
    }

    @Override
    public boolean hasLastSeenAt() {
        ensureOpen();
        return !resultSet.isNull(getPosition(), 18);
    }

    @Override
    public String getName() {
        ensureOpen();
        return resultSet.getString(getPosition(), 19);
    }
}
