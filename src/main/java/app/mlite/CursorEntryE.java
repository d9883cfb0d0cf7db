/*
 * Reads one cursor row by fixed column index: the title from column 1, the subtitle from 2, the
 * timestamp from 3 and the kind from 4. Each getter reads the cursor's current row, so the caller
 * must position the cursor first.
 */
package app.mlite;

import android.database.Cursor;

public final class CursorEntryE extends CursorWrapper implements CursorEntry {

  public CursorEntryE(Cursor desc) {
    super(desc);
  }

  @Override
  public final RowView asRowView() {
    return super.asRowView();
  }

  @Override
  public long getTimestamp() {
    return cursor.getLong(3);
  }

  @Override
  public String getTitle() {
    return cursor.getString(1);
  }

  @Override
  public int getKind() {
    return cursor.getInt(4);
  }

  @Override
  public String getSubtitle() {
    return cursor.getString(2);
  }
}
