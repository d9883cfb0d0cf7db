/*
 * Wraps a database Cursor as a RowView and defers the row-view conversion to the CursorWrapper
 * superclass.
 */
package app.mlite;

import android.database.Cursor;

public final class Account2 extends CursorWrapper implements RowView {
  public Account2(Cursor desc) {
    super(desc);
  }

  @Override
  public final RowView asRowView() {
    return super.asRowView();
  }
}
