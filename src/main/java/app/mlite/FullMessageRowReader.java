/*
 * Reads contact fields from the high columns of a wide message row: phone 13, email 14, photo 15,
 * blocked 16, favorite 17, type 18 and title 19. The row id comes from column 0.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

public final class FullMessageRowReader extends CursorRow implements ContactRowView {
    public FullMessageRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    @Override
    public final RowView snapshot() {
        return super.snapshot();
    }

    @Override
    public final String getTitle() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 19);
    }

    @Override
    public final int getType() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 18);
    }

    @Override
    public final long getRowId() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 0);
    }

    @Override
    public final boolean isFavorite() {
        ensureValid();
        return this.resultSet.getBoolean(getPosition(), 17);
    }

    @Override
    public final boolean isBlocked() {
        ensureValid();
        return this.resultSet.getBoolean(getPosition(), 16);
    }

    @Override
    public final String getPhotoUrl() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 15);
    }

    @Override
    public final String getEmail() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 14);
    }

    @Override
    public final String getPhone() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 13);
    }

    @Override
    public final boolean hasEmail() {
        ensureValid();
        // Email presence is whether column 14 is non-null, the same column getEmail reads.
        return !this.resultSet.isNull(getPosition(), 14);
    }

    /**
     * Returns true for every row without reading column 15, so a null photo URL still reports a
     * photo.
     */
    @Override
    public final boolean hasPhoto() {
        return true;
    }
}
