/*
 * Wraps a database Cursor as a RowView and hands the row-view conversion to the CursorWrapper
 * superclass.
 */
package app.mlite;

import android.database.Cursor;

public final class CursorEntryL extends CursorWrapper implements RowView {

  public CursorEntryL(Cursor desc) {
    super(desc);
  }

  @Override
  public final RowView asRowView() {
    return super.asRowView();
  }
}
