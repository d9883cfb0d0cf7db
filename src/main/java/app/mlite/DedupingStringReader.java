/*
 * Gives each row an id combined from the long in column 0 and the string in column 1. It caches
 * ids by position and replaces a repeated key with a negative per-position value.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DedupingStringReader extends CursorRow implements RowView {
    public final Map positionCache = new HashMap();
    public final Set seenKeys = new HashSet();

    public DedupingStringReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    @Override
    public final RowView snapshot() {
        return super.snapshot();
    }

    @Override
    public final long getRowId() {
        int position = getPosition();
        if (this.positionCache.containsKey(Integer.valueOf(position))) {
            return ((Long) this.positionCache.get(Integer.valueOf(position))).longValue();
        }
        ensureValid();
        long combine = combine(0, this.resultSet.getLong(getPosition(), 0));
        ensureValid();
        // The column-1 string is folded into the column-0 result, so swapping the order would
        // change the keys.
        combine = combine(combine, this.resultSet.getString(getPosition(), 1));
        if (this.seenKeys.contains(Long.valueOf(combine))) {
            // A repeat key at position 7 yields -9.
            combine = (long) ((-position) + -2);
        } else {
            this.seenKeys.add(Long.valueOf(combine));
        }
        this.positionCache.put(Integer.valueOf(position), Long.valueOf(combine));
        return combine;
    }
}
