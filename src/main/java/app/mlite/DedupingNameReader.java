/*
 * Gives each row an id derived from its string in column 1 alone. Rows with the same string get
 * distinct ids because only the first one asked for keeps the derived key.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DedupingNameReader extends CursorRow implements RowView {
    public final Map positionCache = new HashMap();
    public final Set seenKeys = new HashSet();

    public DedupingNameReader(CQLResultSet cQLResultSet) {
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
        // Starts from 0 and combines in the column-1 string.
        long combine = combine(0, this.resultSet.getString(getPosition(), 1));
        if (this.seenKeys.contains(Long.valueOf(combine))) {
            // A duplicate becomes -position-2. Position 0 gives -2 and position 4 gives -6, so
            // each position gets its own value.
            combine = (long) ((-position) + -2);
        } else {
            this.seenKeys.add(Long.valueOf(combine));
        }
        this.positionCache.put(Integer.valueOf(position), Long.valueOf(combine));
        return combine;
    }
}
