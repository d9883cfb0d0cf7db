/*
 * An SQLException with a fixed message about renaming a column to a null name.
 */
package app.mlite;

import android.database.SQLException;

public final class NullColumnNameException extends SQLException {
  public NullColumnNameException() {
    super("Cannot rename to a null column name.");
  }
}
