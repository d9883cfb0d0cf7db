/*
 * Exposes a thread row from a database cursor through ThreadEntry getters, each reading a fixed
 * column index of the cursor's current row. Integer flag columns become booleans by testing for
 * non-zero. The has-timestamp checks look at the same columns as the timestamp getters (15 and
 * 16), so callers can tell a stored null from a real value.
 */
package app.mlite;

import android.database.Cursor;

public final class CursorEntryM extends CursorWrapper implements ThreadEntry {

  public CursorEntryM(Cursor desc) {
    super(desc);
  }

  @Override
  public final RowView asRowView() {
    return super.asRowView();
  }

  @Override
  public int getSortOrder() {
    return cursor.getInt(19);
  }

  @Override
  public String getSubject() {
    return cursor.getString(1);
  }

  @Override
  public boolean isMuted() {
    // Any non-zero value counts as true, so a stored 2 also reads as muted.
    return cursor.getInt(30) != 0;
  }

  @Override
  public boolean isPinned() {
    return cursor.getInt(17) != 0;
  }

  @Override
  public boolean isArchived() {
    return cursor.getInt(23) != 0;
  }

  @Override
  public boolean isBlocked() {
    return cursor.getInt(25) != 0;
  }

  @Override
  public boolean isRead() {
    return cursor.getInt(22) != 0;
  }

  @Override
  public boolean isGroup() {
    return cursor.getInt(14) != 0;
  }

  @Override
  public long getCreatedAt() {
    return cursor.getLong(15);
  }

  @Override
  public long getUpdatedAt() {
    return cursor.getLong(16);
  }

  @Override
  public String getThreadKey() {
    return cursor.getString(2);
  }

  @Override
  public int getKindCode() {
    return cursor.getInt(9);
  }

  /**
   * Check this before trusting getCreatedAt, because the result of Cursor.getLong on a null column
   * is implementation-defined.
   */
  @Override
  public boolean hasCreatedAt() {
    return !cursor.isNull(15);
  }

  @Override
  public boolean hasUpdatedAt() {
    return !cursor.isNull(16);
  }

  @Override
  public String getName() {
    return cursor.getString(5);
  }
}
