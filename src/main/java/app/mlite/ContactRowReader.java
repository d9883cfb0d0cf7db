/*
 * Reads contact rows (title 0, type 1, phone 2, email 3, photo 4, blocked 5, favorite 6). getRowId
 * makes an id from title, phone and column 12, and uses the two collections to keep ids stable per
 * position and distinct across positions.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ContactRowReader extends CursorRow implements ContactRowView {
    /**
     * Maps a row position to the id first returned for it, so repeated calls at that position give
     * the same id.
     */
    public final Map positionCache = new HashMap();
    /**
     * Holds every combined key already handed out by this reader.
     */
    public final Set seenKeys = new HashSet();

    public ContactRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    @Override
    public final RowView snapshot() {
        return super.snapshot();
    }

    @Override
    public final String getTitle() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 0);
    }

    @Override
    public final int getType() {
        ensureValid();
        return this.resultSet.getInteger(getPosition(), 1);
    }

    @Override
    public final long getRowId() {
        int position = getPosition();
        if (this.positionCache.containsKey(Integer.valueOf(position))) {
            return ((Long) this.positionCache.get(Integer.valueOf(position))).longValue();
        }
        // The key chains title, then phone (null when column 2 is null), then the integer in
        // column 12 through combine, starting from 0.
        long combine = combine(0, getTitle());
        ensureValid();
        long combine2 = combine(combine, !this.resultSet.isNull(getPosition(), 2) ? getPhone() : null);
        ensureValid();
        combine = combine(combine2, this.resultSet.getInteger(getPosition(), 12));
        // Whichever position asks first keeps the key. A later row with equal data gets
        // -position-2 instead, so position 3 gets -5.
        if (this.seenKeys.contains(Long.valueOf(combine))) {
            combine = (long) ((-position) + -2);
        } else {
            this.seenKeys.add(Long.valueOf(combine));
        }
        this.positionCache.put(Integer.valueOf(position), Long.valueOf(combine));
        return combine;
    }

    @Override
    public final boolean isFavorite() {
        ensureValid();
        return this.resultSet.getBoolean(getPosition(), 6);
    }

    @Override
    public final boolean isBlocked() {
        ensureValid();
        return this.resultSet.getBoolean(getPosition(), 5);
    }

    @Override
    public final String getPhotoUrl() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 4);
    }

    @Override
    public final String getEmail() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 3);
    }

    @Override
    public final String getPhone() {
        ensureValid();
        return this.resultSet.getString(getPosition(), 2);
    }

    @Override
    public final boolean hasPhoto() {
        ensureValid();
        // A photo counts as present exactly when column 4 is non-null.
        return !this.resultSet.isNull(getPosition(), 4);
    }

    @Override
    public final boolean hasEmail() {
        ensureValid();
        return !this.resultSet.isNull(getPosition(), 3);
    }
}
