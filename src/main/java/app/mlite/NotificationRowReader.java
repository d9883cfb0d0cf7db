/*
 * Reads contact fields from a notification row: phone 5, email 6, photo 7, blocked 10, favorite
 * 11, type 12 and title 13. The row id comes from column 0.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

public final class NotificationRowReader extends CursorRow implements ContactRowView {
    public NotificationRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    @Override
    public final RowView snapshot() {
        return super.snapshot();
    }

    @Override
    public final String getTitle() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 13);
    }

    @Override
    public final int getType() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 12);
    }

    @Override
    public final long getRowId() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 0);
    }

    @Override
    public final boolean isFavorite() {
        ensureValid();
        return this.resultSet.getBoolean(getPosition(), 11);
    }

    @Override
    public final boolean isBlocked() {
        ensureValid();
        return this.resultSet.getBoolean(getPosition(), 10);
    }

    @Override
    public final String getPhotoUrl() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 7);
    }

    @Override
    public final String getEmail() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 6);
    }

    @Override
    public final String getPhone() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 5);
    }

    @Override
    public final boolean hasEmail() {
        ensureValid();
        // Email presence is whether column 6 is non-null, matching getEmail's column.
        return !this.resultSet.isNull(getPosition(), 6);
    }

    /**
     * Returns true for every row without checking the photo column 7.
     */
    @Override
    public final boolean hasPhoto() {
        return true;
    }
}
