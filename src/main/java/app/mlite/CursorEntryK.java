/*
 * Wraps a database Cursor as a RowView and lets the CursorWrapper superclass produce the row view.
 */
package app.mlite;

import android.database.Cursor;

public final class CursorEntryK extends CursorWrapper implements RowView {

  public CursorEntryK(Cursor desc) {
    super(desc);
  }

  @Override
  public final RowView asRowView() {
    return super.asRowView();
  }
}
