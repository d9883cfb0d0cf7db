/*
 * Switches SQLite foreign-key enforcement on or off for a database through the platform's own
 * SQLiteDatabase method.
 */
package app.mlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * Foreign keys from API 16, through SQLiteDatabase.setForeignKeyConstraintsEnabled.
 */
public final class ModernForeignKeyPragma extends ForeignKeyPragma {
    @Override
    public void setForeignKeysEnabled(SQLiteDatabase database, boolean enabled) {
        database.setForeignKeyConstraintsEnabled(enabled);
    }
}
