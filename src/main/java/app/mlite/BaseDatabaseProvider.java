package app.mlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens an app database from its configuration and creates its schema the first time. A newer
 * schema version drops the old tables and creates them again: the rows are synced data that the
 * app fetches anew.
 */
public abstract class BaseDatabaseProvider extends SQLiteOpenHelper {
    public final SqlConfig config;

    public BaseDatabaseProvider(SqlConfig config) {
        super(config.context, config.options.name, null, config.options.version, config.errorReporter);
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : config.schema) {
            db.execSQL(sql);
        }
        config.loggingHandler.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        android.database.Cursor cursor = db.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        try {
            while (cursor.moveToNext()) {
                db.execSQL("DROP TABLE IF EXISTS " + cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        config.loggingHandler.onOpen(db);
    }
}
