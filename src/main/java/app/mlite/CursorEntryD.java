/*
 * Wraps a database Cursor as a RowView and forwards the row-view conversion to the CursorWrapper
 * superclass.
 */
package app.mlite;

import android.database.Cursor;

public final class CursorEntryD extends CursorWrapper implements RowView {

  public CursorEntryD(Cursor desc) {
    super(desc);
  }

  @Override
  public final RowView asRowView() {
    return super.asRowView();
  }
}
