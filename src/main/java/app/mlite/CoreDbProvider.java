/*
 * Supplies the core SQLite database through a singleton that is built when the class loads. Before
 * each writable open, it checks three markers in the cross_user_cold_start store and deletes
 * database files when a marker differs from this build's value. The sync-enabled check deletes
 * core.db and omnistore.db. The dual-sync and version checks delete only core.db. After deleting,
 * each check writes the new value back, so later opens skip that deletion.
 */
package app.mlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class CoreDbProvider extends BaseDatabaseProvider {
  public static final CoreDbProvider instance;

  /**
   * The method is synchronized, so two callers cannot run the check, delete and mark steps at the
   * same time. All three checks finish before the open is handed to the base class.
   */
  @Override
  public synchronized SQLiteDatabase getWritableDatabase () {
    // CoreDbSwitcher block
    AnrDetectionSetup.initialize();
    ConfigSource configSource = MsysSettings.instance.configSource;

    ConfigStore coldStartPreferenceStore = configSource
        .getStore("cross_user_cold_start");
    boolean msysSyncWasEnabled = coldStartPreferenceStore
        .getBoolean("msys_sync_was_enabled", false);
    MsysDatabaseConfig.getInstance();
    // Because this is fixed at true, the branch runs only when the stored flag is false or
    // missing, since a missing key reads as false. Example: a first launch reads false, false !=
    // true holds, both files are deleted and true is stored; later launches read true and skip the
    // branch.
    boolean isSyncEnabled = true;

    if (isSyncEnabled != msysSyncWasEnabled) {
      Logger.warnf
          (
          "CoreDbSwitcher",
          "Deleting database files due to msys sync enabled state change from %b to %b",
          msysSyncWasEnabled,
          isSyncEnabled
          );

      DatabaseFiles
          .delete(
              "core.db");
      DatabaseFiles
          .delete(
              "omnistore.db");

      // Writing the current value back is what stops the same deletion from repeating on the next
      // call.
      ConfigEditor
          editor = coldStartPreferenceStore.edit();
      editor.putBoolean(
          "msys_sync_was_enabled",
          isSyncEnabled);
      editor.apply();
    }

    ConfigStore msysDualSyncColdStartPrefStore = configSource
        .getStore("cross_user_cold_start");

    int syncWasDualSyncState = msysDualSyncColdStartPrefStore
        .getInt("dual_sync_state", 0);
    MsysDatabaseConfig.getInstance();
    // This is fixed at 0, the same as the read default, so a missing key causes no deletion. Only
    // a stored non-zero value triggers it. Example: stored 2 gives 2 != 0, core.db is deleted and
    // 0 is written back.
    int dualSyncState = 0;

    if (dualSyncState != syncWasDualSyncState) {
      Logger.warnf
          (
          "CoreDbSwitcher",
          "Deleting database files due to dual sync state changing from %d to %d",
          syncWasDualSyncState,
          dualSyncState
          );

      DatabaseFiles
          .delete(
              "core.db");

      ConfigEditor
          editor = msysDualSyncColdStartPrefStore.edit();

      editor.putInt("dual_sync_state", dualSyncState);
      editor.apply();
    }

    // The core database is dropped whenever the stored version code differs from this build's.
    ConfigStore versionPreferenceStore =
        PreferencesFactory.getInstance()
        .getStore("cross_user_cold_start");
    // This store comes from PreferencesFactory rather than configSource, under the same store
    // name. Because the default is 0, a missing key never equals the build value, so core.db is
    // deleted once on a fresh install.
    int sharedPrefsVersion = versionPreferenceStore
        .getInt("msys_db_version_code", 0);

    int appVersion = 275895254;

    if (sharedPrefsVersion != appVersion) {
      Logger.warnf("CoreDbSwitcher",
          "Deleting database due to app upgrade from %d to %d.",
          sharedPrefsVersion,
          appVersion
          );

      DatabaseFiles.delete("core.db");

      ConfigEditor editor = versionPreferenceStore.edit();
      editor.putInt("msys_db_version_code", appVersion);
      editor.apply();
    }

    // The actual open is left to the base provider, which was built with the config from
    // createConfig.
    return super.getWritableDatabase();
  }

  public CoreDbProvider() {
    super(createConfig(AppContextProvider.getContext()));
  }

  /**
   * One DatabaseOptions object serves both as the options and, through getSchema, as the schema
   * source. Each call creates new logging and error handlers.
   */
  private static SqlConfig createConfig(final Context context) {
    final DatabaseOptions databaseOptions = new DatabaseOptions();
    final LoggingHandler loggingHandler = new LoggingHandler();
    final ErrorReporter errorReporter = new ErrorReporter();

    return new SqlConfig(
        context,
        databaseOptions,
        databaseOptions.getSchema(),
        loggingHandler,
        errorReporter
      );
  }

  static {
    // The catch closes the trace section before rethrowing. A constructor failure here escapes the
    // static initializer, so the class fails to initialize.
    Trace.begin("MsysCoreDbProvider.createInstance", -910313821);
    CoreDbProvider provider;
    try {
      provider = new CoreDbProvider();
    } catch (Throwable e) {
      Trace.end(-1204684248);
      throw e;
    }
    Trace.end(278599114);
    instance = provider;
  }
}
