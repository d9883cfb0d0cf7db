/*
 * Wraps a database Cursor as a RowView and leaves the row-view conversion to the CursorWrapper
 * superclass.
 */
package app.mlite;

import android.database.Cursor;

public final class CursorEntryA extends CursorWrapper implements RowView {

  public CursorEntryA(Cursor desc) {
    super(desc);
  }

  @Override
  public final RowView asRowView() {
    return super.asRowView();
  }
}
