/*
 * Wraps a database Cursor as a RowView and defers the row-view conversion to the CursorWrapper
 * superclass.
 */
package app.mlite;

import android.database.Cursor;

public final class CursorEntryJ extends CursorWrapper implements RowView {

  public CursorEntryJ(Cursor desc) {
    super(desc);
  }

  @Override
  public final RowView asRowView() {
    return super.asRowView();
  }
}
