/*
 * Gives each CQLResultSet row a long key made by feeding columns 0, 1 and 2 through
 * CursorRow.combine, swapping any key an earlier row already produced for a negative per-row
 * value.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Concrete CursorRow implementation to dedup backing IDs
 */
public final class DedupKeyRow extends CursorRow implements RowView {

    public final Set<Long> seenKeys = new HashSet<>();
    public final Map<Integer, Long> keyCache = new HashMap<>();

    public DedupKeyRow(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public RowView asRow() {
        return super.asRow();
    }

    /**
     * keyCache makes repeat calls for one row return the first answer; without it, a second call
     * would find its own key in seenKeys and switch to the substitute. Example: row 3 repeating an
     * earlier key gets -3-2 = -5.
     */
    @Override
    public long getId() {
        int rowNum = getPosition();
        if (keyCache.containsKey(rowNum)) {
            return keyCache.get(rowNum);
        }
        long id = 0;
        ensureOpen();
        id = CursorRow.combine(id, resultSet.getLong(getPosition(), 0));
        ensureOpen();
        id = CursorRow.combine(id, resultSet.getLong(getPosition(), 1));
        ensureOpen();
        id = CursorRow.combine(id, resultSet.getLong(getPosition(), 2));

        // Looks like we've already seen this ID before
        if (seenKeys.contains(id))
            id = -rowNum-2;
        else
            seenKeys.add(id);

        keyCache.put(rowNum, id);
        return id;
    }
}
