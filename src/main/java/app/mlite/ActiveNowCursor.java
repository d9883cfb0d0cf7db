package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_active_now_query" and of the contact list queries: the
 * contact's row id, user id, name, profile picture URL, online flag, last seen time, blocked
 * flag and whether the person is in the user's contact list. The id of a row is its position.
 */
public final class ActiveNowCursor extends CursorRow implements NamedRow {
    public ActiveNowCursor(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public String getUserId() {
        ensureValid();
        return resultSet.getString(getPosition(), 1);
    }

    @Override
    public String getUserKey() {
        return getUserId();
    }

    @Override
    public String getName() {
        ensureValid();
        return resultSet.getString(getPosition(), 2);
    }

    @Override
    public String getImageUri() {
        ensureValid();
        return resultSet.getString(getPosition(), 3);
    }

    /** The contact's extra data for a picker: none. */
    @Override
    public String getExtra() {
        return null;
    }

    @Override
    public boolean isOnline() {
        ensureValid();
        return resultSet.getBoolean(getPosition(), 4);
    }

    @Override
    public long getLastActiveTime() {
        ensureValid();
        return resultSet.getLong(getPosition(), 5);
    }

    @Override
    public boolean isBlocked() {
        ensureValid();
        return resultSet.getBoolean(getPosition(), 6);
    }

    /** The contacts are listed by name and carry no ranking score. */
    @Override
    public int getRank() {
        return 0;
    }

    /** The user follows the person: they are in the user's contact list. */
    @Override
    public boolean isFollowed() {
        ensureValid();
        return resultSet.getBoolean(getPosition(), 7);
    }

    @Override
    public boolean isDeactivated() {
        return false;
    }
}
