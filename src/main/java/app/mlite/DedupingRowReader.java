/*
 * Gives each row an id combined from the long in column 0 and the integer in column 1. A
 * per-position cache keeps the id stable, and a seen-key set keeps rows with equal pairs apart.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DedupingRowReader extends CursorRow implements RowView {
    public final Map positionCache = new HashMap();
    public final Set seenKeys = new HashSet();

    public DedupingRowReader(CQLResultSet cQLResultSet) {
        super(cQLResultSet);
    }

    @Override
    public final RowView snapshot() {
        return super.snapshot();
    }

    @Override
    public final long getRowId() {
        // On a cache hit the id is returned with no column reads.
        int position = getPosition();
        if (this.positionCache.containsKey(Integer.valueOf(position))) {
            return ((Long) this.positionCache.get(Integer.valueOf(position))).longValue();
        }
        ensureValid();
        // The order matters: column 0 is combined first, then column 1 is folded into that result.
        long combine = combine(0, this.resultSet.getLong(getPosition(), 0));
        ensureValid();
        combine = combine(combine, this.resultSet.getInteger(getPosition(), 1));
        // A key already handed out gets a unique negative id for this position
        if (this.seenKeys.contains(Long.valueOf(combine))) {
            combine = (long) ((-position) + -2);
        } else {
            this.seenKeys.add(Long.valueOf(combine));
        }
        this.positionCache.put(Integer.valueOf(position), Long.valueOf(combine));
        return combine;
    }
}
