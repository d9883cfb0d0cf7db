package app.mlite;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

public abstract class ForeignKeyPragma {
    public static ForeignKeyPragma instance;

    static {
        // API 16 and above get the modern variant.
        if (Build.VERSION.SDK_INT >= 16) {
            instance = new ModernForeignKeyPragma();
        } else {
            instance = new LegacyForeignKeyPragma();
        }
    }

    public void setForeignKeysEnabled(SQLiteDatabase database, boolean enabled) {
        database.execSQL(enabled ? "PRAGMA foreign_keys = ON" : "PRAGMA foreign_keys = OFF");
    }
}
