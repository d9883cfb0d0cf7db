package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_top_banners"; the id of a row is its position.
 */
public final class TopBannersCursor extends CursorRow {
    public TopBannersCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
