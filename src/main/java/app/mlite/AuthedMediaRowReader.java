/*
 * Reads media rows from a CQLResultSet at the CursorRow position, giving the row id (column 0), a
 * ready flag (column 4) and a URL. getAuthenticatedUrl returns either the plain string in column 1
 * or the column-2 path joined with the current session's token and device ID.
 */
package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

public final class AuthedMediaRowReader extends CursorRow implements MediaItemView {
    public AuthedMediaRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    @Override
    public final RowView snapshot() {
        return super.snapshot();
    }

    @Override
    public final long getRowId() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 0);
    }

    @Override
    public final boolean isReady() {
        ensureValid();
        return this.resultSet.getBoolean(getPosition(), 4);
    }

    @Override
    public final String getAuthenticatedUrl() {
        String str = null;
        ensureValid();
        ensureValid();
        if (!this.resultSet.isNull(getPosition(), 2)) {
            ensureValid();
            if (!this.resultSet.isNull(getPosition(), 3)) {
                ensureValid();
                long j = this.resultSet.getLong(getPosition(), 3);
                // Column 3 holds seconds and is scaled to milliseconds before comparing with the
                // clock. For example, 1,000 s becomes 1,000,000 ms, which is long past, so the
                // column-2 path is taken.
                if (TimeUnit.SECONDS.toMillis(j) < System.currentTimeMillis()) {
                    ensureValid();
                    str = this.resultSet.getString(getPosition(), 2);
                }
            }
        }
        // A null column 2 or 3, a time not yet reached, or an empty path all end up here.
        if (str == null || str.isEmpty()) {
            return this.resultSet.getString(getPosition(), 1);
        }
        AuthData current = AuthProvider.current();
        // The token and device ID are added with '&', so they follow whatever query string the
        // path already carries.
        return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", new Object[]{str, current.getAccessToken().getOriginalString(), current.getDeviceID()});
    }
}
