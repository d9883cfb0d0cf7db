package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Caches the id of each row position.
 */
public final class UniqueKeyCursor extends CursorRow
    implements RowView {
  /**
   * These persist for the cursor's lifetime, with one cache entry per position read.
   */
  public final Set seenKeys;
  public final Map keyCache;

  public UniqueKeyCursor(CQLResultSet result) {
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
    // A cached position skips checkValid and the hash, so the id never changes once assigned.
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
      // The duplicate fallback is cached too, so later calls for this position return it.
      keyCache.put(position, id);
    }
    return id;
  }

  @Override
  public final RowView toRow() {
    return super.toRow();
  }
}
