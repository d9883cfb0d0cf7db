/*
 * Reads media rows from a CQLResultSet at the CursorRow position: row id in column 0, image URL in
 * 1, thumbnail in 2, URL path in 3, name in 4 and a secure flag in 8. getAuthenticatedUrl chooses
 * between the plain URL in column 5 and the path in column 6, which it signs with the current
 * access token and device ID.
 */
package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

public final class AuthedUrlRowReader extends CursorRow implements MediaRowView {
    public AuthedUrlRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    @Override
    public final RowView snapshot() {
        return super.snapshot();
    }

    @Override
    public final String getUrlPath() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 3);
    }

    @Override
    public final long getRowId() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 0);
    }

    @Override
    public final boolean isSecure() {
        ensureValid();
        return this.resultSet.getBoolean(getPosition(), 8);
    }

    @Override
    public final String getAuthenticatedUrl() {
        String str = null;
        ensureValid();
        ensureValid();
        // The path is considered only when both column 6 and its time column 7 are non-null.
        if (!this.resultSet.isNull(getPosition(), 6)) {
            ensureValid();
            if (!this.resultSet.isNull(getPosition(), 7)) {
                ensureValid();
                long j = this.resultSet.getLong(getPosition(), 7);
                // Once the stored expiry (in seconds) has passed, the path is signed with the current session
                if (TimeUnit.SECONDS.toMillis(j) < System.currentTimeMillis()) {
                    ensureValid();
                    str = this.resultSet.getString(getPosition(), 6);
                }
            }
        }
        // Falls back to column 5 as stored when no path was chosen or the path is empty.
        if (str == null || str.isEmpty()) {
            return this.resultSet.getString(getPosition(), 5);
        }
        // The current session's token and device ID are read on each call, so the result follows
        // whatever session is active at that moment.
        AuthData current = AuthProvider.current();
        return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", new Object[]{str, current.getAccessToken().getOriginalString(), current.getDeviceID()});
    }

    @Override
    public final String getThumbnailUrl() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 2);
    }

    @Override
    public final String getImageUrl() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 1);
    }

    @Override
    public final String getName() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 4);
    }
}
