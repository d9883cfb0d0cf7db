/*
 * Contract for one migration step that receives the database and its MigrationArgs.
 */
package app.mlite;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseMigration {
  void onMigrate(SQLiteDatabase db, MigrationArgs args);
}
