/*
 * Deletes a database's files when the SQLite build in use now differs from the one recorded as
 * having created them. usePlatformSqlite is decided once at class load, from the package name of
 * the SQLiteDatabase class. reconcileSqliteDatabase reads the record from cross_user_cold_start,
 * falling back to the SqliteDatabaseSwitcher store and its other key name. After a deletion it
 * writes the new value to cross_user_cold_start.
 */
package app.mlite;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteDatabaseSwitcher {
  public static final SqliteDatabaseSwitcher INSTANCE;
  public static final boolean usePlatformSqlite;

  static {
    INSTANCE = new SqliteDatabaseSwitcher();
    usePlatformSqlite = SQLiteDatabase.class.getName().startsWith("android.database.sqlite");
  }

  public final ConfigSource prefs;

  public SqliteDatabaseSwitcher() {
    prefs = PreferencesFactory.create();
  }

  public final void reconcileSqliteDatabase(String databaseName) {
    ConfigStore crossUserStore = prefs.getStore("cross_user_cold_start");
    String crossUserKey = StringUtils.concat(databaseName, "_created_by_platform_sqlite");
    ConfigStore store = prefs.getStore("cross_user_cold_start");
    String key = StringUtils.concat(databaseName, "_created_by_platform_sqlite");
    if (!store.contains(key)) {
      store = prefs.getStore("SqliteDatabaseSwitcher");
      key = StringUtils.concat(databaseName, "_createdByPlatformSqlite");
    }
    // A database with no record at all counts as created by platform SQLite.
    boolean createdByPlatformSqlite = store.getBoolean(key, true);
    if (createdByPlatformSqlite != usePlatformSqlite) {
      Logger.logDebugWithTwoArgs("SqliteDatabaseSwitcher",
          "Deleting database files due to mismatch between created (%b) and current (%b) usePlatformSqlite.",
          Boolean.valueOf(createdByPlatformSqlite),
          Boolean.valueOf(usePlatformSqlite));
      DatabaseFileCleaner.deleteDatabase(databaseName);
      PrefsEditor editor = crossUserStore.edit();
      // The two values differ here, so !createdByPlatformSqlite equals the current
      // usePlatformSqlite. For example, recorded true and current false: the files are deleted and
      // false is stored.
      editor.putBoolean(crossUserKey, !createdByPlatformSqlite);
      editor.apply();
    }
  }
}
