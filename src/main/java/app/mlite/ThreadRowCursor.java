/*
 * Gives typed, read-only access to the current row of a query result set, one accessor per column
 * index, each read preceded by ensureValid. Every read indexes by getPosition(), so the values
 * reflect whatever row the inherited position names at call time. getUrl is the one accessor that
 * combines columns: it returns column 6 unless column 7 holds a path and the seconds-based expiry
 * in column 8 has passed, in which case it rebuilds a URL from the path and the current
 * credentials. hasColumn accessors report non-null cells, and isAvailable is a constant.
 */
package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

/**
 * A cursor over a database query result set that provides typed access
 * to column values.
 */
public final class ThreadRowCursor extends CursorRow implements ThreadColumnRow {

    public ThreadRowCursor(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public final RowView toRowView() {
        return super.toRowView();
    }

    /**
     * Returns a primitive int, so a null cell cannot be seen here; hasColumn74 reports whether the
     * cell is set.
     */
    @Override
    public final int getIntColumn74() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 74);
    }

    @Override
    public final String getStringColumn78() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 78);
    }

    @Override
    public final String getStringColumn77() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 77);
    }

    /**
     * Paired with hasColumn75 for the same reason: the int result cannot carry a null.
     */
    @Override
    public final int getIntColumn75() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 75);
    }

    @Override
    public final String getStringColumn81() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 81);
    }

    @Override
    public final String getStringColumn26() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 26);
    }

    @Override
    public final String getStringColumn27() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 27);
    }

    /**
     * Read with getLong, keeping the full 64-bit range, unlike the getInteger-based int accessors
     * around it.
     */
    @Override
    public final long getLongColumn28() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 28);
    }

    @Override
    public final String getStringColumn29() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 29);
    }

    @Override
    public final int getIntColumn31() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 31);
    }

    @Override
    public final int getIntColumn32() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 32);
    }

    @Override
    public final int getIntColumn12() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 12);
    }

    @Override
    public final int getIntColumn97() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 97);
    }

    @Override
    public final String getStringColumn20() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 20);
    }

    @Override
    public final String getStringColumn21() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 21);
    }

    @Override
    public final int getIntColumn18() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 18);
    }

    /**
     * Column 0 is read as a long, the same way the single-column id cursors read it.
     */
    @Override
    public final long getLongColumn0() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 0);
    }

    /**
     * Boolean columns 25, 24, 14 and 17 have no matching hasColumn accessor in this class, so
     * these getters are the only view of them here.
     */
    @Override
    public final boolean getBooleanColumn25() {
        ensureValid();
        return this.resultSet.getBoolean(getPosition(), 25);
    }

    @Override
    public final boolean getBooleanColumn24() {
        ensureValid();
        return this.resultSet.getBoolean(getPosition(), 24);
    }

    @Override
    public final boolean getBooleanColumn14() {
        ensureValid();
        return this.resultSet.getBoolean(getPosition(), 14);
    }

    @Override
    public final String getStringColumn48() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 48);
    }

    @Override
    public final String getStringColumn38() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 38);
    }

    /**
     * Column 43 is a long while neighbours 42 and 41 are ints; swapping getInteger and getLong
     * changes the width of the value read.
     */
    @Override
    public final long getLongColumn43() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 43);
    }

    @Override
    public final String getStringColumn39() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 39);
    }

    /**
     * Paired with hasColumn42, since an int result cannot show that the cell is null.
     */
    @Override
    public final int getIntColumn42() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 42);
    }

    @Override
    public final String getStringColumn40() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 40);
    }

    @Override
    public final int getIntColumn41() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 41);
    }

    @Override
    public final String getStringColumn47() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 47);
    }

    @Override
    public final String getStringColumn45() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 45);
    }

    @Override
    public final String getStringColumn44() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 44);
    }

    @Override
    public final String getStringColumn2() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 2);
    }

    @Override
    public final String getStringColumn3() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 3);
    }

    /**
     * Column 6 is the default answer; column 7 supplies a path and column 8 an expiry in seconds.
     * Only a non-empty path with a passed expiry leads to a rebuilt URL. The result depends on the
     * clock and on AuthProvider.current(), so repeated calls on one row can differ.
     */
    @Override
    public final String getUrl() {
        ensureValid();
        ensureValid();
        CQLResultSet resultSet = this.resultSet;
        // With no path in column 7 there is nothing to rebuild, so column 6 is returned as is.
        if (resultSet.isNull(getPosition(), 7)) {
            return resultSet.getString(getPosition(), 6);
        }
        ensureValid();
        // Without an expiry in column 8 the row is treated as not expired and column 6 is
        // returned.
        if (resultSet.isNull(getPosition(), 8)) {
            return resultSet.getString(getPosition(), 6);
        }
        ensureValid();
        long expiration = resultSet.getLong(getPosition(), 8);
        // An expiry of 3,600 seconds becomes 3,600,000 ms and counts as expired once
        // currentTimeMillis exceeds it. toMillis saturates at Long.MAX_VALUE, so a huge expiry
        // never expires.
        boolean isExpired = TimeUnit.SECONDS.toMillis(expiration) < System.currentTimeMillis();
        if (!isExpired) {
            return resultSet.getString(getPosition(), 6);
        }
        ensureValid();
        String path = resultSet.getString(getPosition(), 7);
        // An empty path would leave only the host, so null and empty both fall back to column 6.
        if (path == null || path.isEmpty()) {
            return resultSet.getString(getPosition(), 6);
        }
        // Once expired, the URL is rebuilt from the stored path with the current credentials.
        AuthData auth = AuthProvider.current();
        // The path goes right after the host and is followed by '&access_token=', so any '?' that
        // opens the query must come from the path.
        return String.format(
                "https://web.facebook.com%s&access_token=%s&device_id=%s",
                path, auth.getAccessToken().getOriginalString(), auth.getDeviceID());
    }

    @Override
    public final String getStringColumn36() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 36);
    }

    /**
     * Column 90 is a long; the accessors for 84, 87 and 88 that follow are strings, so each getter
     * must match its column's stored type.
     */
    @Override
    public final long getLongColumn90() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 90);
    }

    @Override
    public final String getStringColumn84() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 84);
    }

    @Override
    public final String getStringColumn87() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 87);
    }

    @Override
    public final String getStringColumn88() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 88);
    }

    @Override
    public final int getIntColumn13() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 13);
    }

    @Override
    public final String getStringColumn4() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 4);
    }

    /**
     * Column 11 is a long, and column 10 next to it is a string with its own hasColumn10 check.
     */
    @Override
    public final long getLongColumn11() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 11);
    }

    @Override
    public final String getStringColumn10() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 10);
    }

    @Override
    public final boolean getBooleanColumn17() {
        ensureValid();
        return this.resultSet.getBoolean(getPosition(), 17);
    }

    @Override
    public final int getIntColumn98() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 98);
    }

    @Override
    public final String getStringColumn1() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 1);
    }

    @Override
    public final int getIntColumn19() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 19);
    }

    /**
     * Column 9 follows the URL columns 6 to 8 but getUrl does not read it.
     */
    @Override
    public final long getLongColumn9() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 9);
    }

    @Override
    public final int getIntColumn16() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 16);
    }

    /**
     * Columns 55 to 59 each have their own string accessor; only 55 and 56 have hasColumn checks.
     */
    @Override
    public final String getStringColumn56() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 56);
    }

    @Override
    public final String getStringColumn58() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 58);
    }

    @Override
    public final String getStringColumn55() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 55);
    }

    @Override
    public final String getStringColumn59() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 59);
    }

    @Override
    public final String getStringColumn57() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 57);
    }

    /**
     * Each hasColumn accessor negates isNull for one column at the current position and calls
     * ensureValid first, like the getters.
     */
    @Override
    public final boolean hasColumn74() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 74);
    }

    @Override
    public final boolean hasColumn75() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 75);
    }

    /**
     * For string columns such as 26, 29 and 21 this answers the null question without fetching the
     * string.
     */
    @Override
    public final boolean hasColumn26() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 26);
    }

    @Override
    public final boolean hasColumn29() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 29);
    }

    @Override
    public final boolean hasColumn21() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 21);
    }

    @Override
    public final boolean hasColumn48() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 48);
    }

    @Override
    public final boolean hasColumn39() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 39);
    }

    @Override
    public final boolean hasColumn42() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 42);
    }

    @Override
    public final boolean hasColumn40() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 40);
    }

    @Override
    public final boolean hasColumn41() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 41);
    }

    @Override
    public final boolean hasColumn45() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 45);
    }

    @Override
    public final boolean hasColumn44() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 44);
    }

    @Override
    public final boolean hasColumn10() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 10);
    }

    @Override
    public final boolean hasColumn56() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 56);
    }

    @Override
    public final boolean hasColumn55() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 55);
    }

    /**
     * Constant true; it reads no column, so it skips ensureValid and does not depend on the row
     * position.
     */
    @Override
    public final boolean isAvailable() {
        return true;
    }

}
