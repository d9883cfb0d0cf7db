/*
 * Reads typed values from the current row of a query result set through fixed column indexes, each
 * read preceded by ensureValid. getUrl is the one accessor that combines columns: it returns
 * column 34 unless column 35 holds a path and the seconds-based expiry in column 36 has passed, in
 * which case it builds a URL from that path plus the current access token and device ID. hasColumn
 * accessors return the negation of isNull for one column.
 */
package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

public final class MediaCursorB extends CursorRow implements MediaColumnRow {

    public MediaCursorB(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public final RowView toRowView() {
        return super.toRowView();
    }

    @Override
    public final long getLongColumn48() {
        ensureValid();
        return resultSet.getLong(getPosition(), 48);
    }

    @Override
    public final boolean getBooleanColumn11() {
        ensureValid();
        return resultSet.getBoolean(getPosition(), 11);
    }

    @Override
    public final long getLongColumn0() {
        ensureValid();
        return resultSet.getLong(getPosition(), 0);
    }

    @Override
    public final boolean getBooleanColumn14() {
        ensureValid();
        return resultSet.getBoolean(getPosition(), 14);
    }

    @Override
    public final boolean getBooleanColumn17() {
        ensureValid();
        return resultSet.getBoolean(getPosition(), 17);
    }

    @Override
    public final long getLongColumn26() {
        ensureValid();
        return resultSet.getLong(getPosition(), 26);
    }

    @Override
    public final int getIntColumn49() {
        ensureValid();
        return resultSet.getInteger(getPosition(), 49);
    }

    @Override
    public final long getLongColumn50() {
        ensureValid();
        return resultSet.getLong(getPosition(), 50);
    }

    @Override
    public final boolean getBooleanColumn15() {
        ensureValid();
        return resultSet.getBoolean(getPosition(), 15);
    }

    @Override
    public final String getStringColumn21() {
        ensureValid();
        return resultSet.getString(getPosition(), 21);
    }

    @Override
    public final boolean getBooleanColumn23() {
        ensureValid();
        return resultSet.getBoolean(getPosition(), 23);
    }

    @Override
    public final String getStringColumn32() {
        ensureValid();
        return resultSet.getString(getPosition(), 32);
    }

    @Override
    public final String getStringColumn33() {
        ensureValid();
        return resultSet.getString(getPosition(), 33);
    }

    /**
     * Four cases return column 34 unchanged: null path, null expiry, unexpired expiry, or empty
     * path. Only an expired row with a non-empty path reaches AuthProvider.current().
     */
    @Override
    public final String getUrl() {
        ensureValid();
        ensureValid();
        CQLResultSet resultSet = this.resultSet;
        if (resultSet.isNull(getPosition(), 35)) {
            return resultSet.getString(getPosition(), 34);
        }
        ensureValid();
        if (resultSet.isNull(getPosition(), 36)) {
            return resultSet.getString(getPosition(), 34);
        }
        ensureValid();
        long expiration = resultSet.getLong(getPosition(), 36);
        // Seconds are converted to milliseconds before comparing with the clock: 7,200 seconds
        // becomes 7,200,000 ms. toMillis saturates rather than overflowing, so very large values
        // never count as expired.
        boolean isExpired = TimeUnit.SECONDS.toMillis(expiration) < System.currentTimeMillis();
        if (!isExpired) {
            return resultSet.getString(getPosition(), 34);
        }
        ensureValid();
        String path = resultSet.getString(getPosition(), 35);
        // Both null and empty paths fall back, so the rebuilt URL always has a path after the
        // host.
        if (path == null || path.isEmpty()) {
            return resultSet.getString(getPosition(), 34);
        }
        // Once expired, the URL is rebuilt from the stored path with the current credentials.
        AuthData auth = AuthProvider.current();
        // No '?' is added between path and '&access_token=', so the path must carry its own query
        // separator for the parameters to parse.
        return String.format(
                "https://web.facebook.com%s&access_token=%s&device_id=%s",
                path, auth.getAccessToken().getOriginalString(), auth.getDeviceID());
    }

    @Override
    public final int getIntColumn43() {
        ensureValid();
        return resultSet.getInteger(getPosition(), 43);
    }

    @Override
    public final long getLongColumn38() {
        ensureValid();
        return resultSet.getLong(getPosition(), 38);
    }

    @Override
    public final boolean hasColumn1() {
        ensureValid();
        return !resultSet.isNull(getPosition(), 1);
    }

    /**
     * getBooleanColumn15 returns a primitive and cannot signal null; this check separates a null
     * cell from false.
     */
    @Override
    public final boolean hasColumn15() {
        ensureValid();
        return !resultSet.isNull(getPosition(), 15);
    }

    /**
     * Constant true with no column read and no ensureValid call.
     */
    @Override
    public final boolean isPrimaryEnabled() {
        return true;
    }

    @Override
    public final boolean isSecondaryEnabled() {
        return true;
    }
}
