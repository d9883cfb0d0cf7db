/*
 * Gives each row an id combined from the long in column 0 and the timestamp in column 1. It caches
 * the id by position, and a second row producing the same key gets a negative id instead.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DedupingTimestampReader extends CursorRow implements RowView {
    public final Map positionCache = new HashMap();
    public final Set seenKeys = new HashSet();

    public DedupingTimestampReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    public final long getTimestamp() {
        ensureValid();
        return this.resultSet.getLong(getPosition(), 1);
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
        // The column-0 long is combined first, then the column-1 timestamp is folded in.
        long combine = combine(combine(0, this.resultSet.getLong(getPosition(), 0)), getTimestamp());
        if (this.seenKeys.contains(Long.valueOf(combine))) {
            // For example, a repeat at position 2 becomes -4. Because of the cache, the first
            // position queried owns the key.
            combine = (long) ((-position) + -2);
        } else {
            this.seenKeys.add(Long.valueOf(combine));
        }
        this.positionCache.put(Integer.valueOf(position), Long.valueOf(combine));
        return combine;
    }
}
