/*
 * Reads media rows with the same column layout as AuthedUrlRowReader: id 0, image 1, thumbnail 2,
 * path 3, name 4, fallback URL 5, signed path 6, its time 7 and secure flag 8. The authenticated
 * URL is built by the same rule.
 */
package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

public final class AuthedUrlRowReaderAlt extends CursorRow implements MediaRowView {
    public AuthedUrlRowReaderAlt(CQLResultSet cQLResultSet) {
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
        if (!this.resultSet.isNull(getPosition(), 6)) {
            ensureValid();
            if (!this.resultSet.isNull(getPosition(), 7)) {
                ensureValid();
                long j = this.resultSet.getLong(getPosition(), 7);
                // Column 7 is in seconds. A value of 60 becomes 60,000 ms, which is before now, so
                // the column-6 path is picked up.
                if (TimeUnit.SECONDS.toMillis(j) < System.currentTimeMillis()) {
                    ensureValid();
                    str = this.resultSet.getString(getPosition(), 6);
                }
            }
        }
        // No eligible path, or an empty one, returns the column-5 string unchanged.
        if (str == null || str.isEmpty()) {
            return this.resultSet.getString(getPosition(), 5);
        }
        // The path goes after a fixed host prefix, and the token and device ID are appended with
        // '&'.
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
