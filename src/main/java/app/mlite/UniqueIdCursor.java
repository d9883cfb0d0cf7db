package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Caches the id of each row position.
 */
public final class UniqueIdCursor extends CursorRow
    implements RowView {
  /**
   * Both collections live as long as the cursor. They grow by one entry per distinct position read
   * and are never cleared.
   */
  public final Set seenKeys;
  public final Map keyCache;

  public UniqueIdCursor(CQLResultSet result) {
    super(result);
    seenKeys = new HashSet();
    keyCache = new HashMap();
  }

  /**
   * Returns the row's id.
   */
  @Override
  public final long getId() {
    long id;
    int position = getPosition();
    // A cached position returns its first id without touching the result set, so repeated calls
    // stay stable.
    if (keyCache.containsKey(position)) {
      id = (long) keyCache.get(position);
    } else {
      checkValid();
      long keyOffset = 0L;
      id = hashKey(keyOffset, mCQLResultSet.getString(getPosition(),0));
      if (seenKeys.contains(id)) {
        // A key seen before gets an id derived from the row position instead.
        id = -position - 2;
      } else {
        seenKeys.add(id);
      }
      // Caching the result makes later calls for this position return the same id, even for a
      // duplicate.
      keyCache.put(position, id);
    }
    return id;
  }

  @Override
  public final RowView toRow() {
    return super.toRow();
  }
}
