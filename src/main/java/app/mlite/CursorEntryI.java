/*
 * Wraps a database Cursor as a RowView and leaves the row-view conversion to the CursorWrapper
 * superclass.
 */
package app.mlite;

import android.database.Cursor;

public final class CursorEntryI extends CursorWrapper implements RowView {
  public CursorEntryI(Cursor desc) {
    super(desc);
  }

  @Override
  public final RowView asRowView() {
    return super.asRowView();
  }
}
