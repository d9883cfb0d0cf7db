/*
 * Runs the one-time setup work after a fresh install or an app update. runFirstRunTasks first
 * schedules the daily jobs through scheduleDailyJobs, then runs a fixed series of hooks common to
 * both setup types, then a branch of hooks for the given type. Each hook runs inside its own
 * LacrimaTrace begin/end section. On a throwable the section is ended with a separate id and the
 * throwable is rethrown, so a failing hook stops all the hooks after it. The install and update
 * branches share the "database_clear_version" value in the "cross_user_cold_start" preferences.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;

import com.ralteria.mlite.R;
import com.ralteria.mlite.accounts.utils.AccountsUtils;
import com.ralteria.mlite.analytics.logging.DailyAnalytics;
import com.ralteria.mlite.coreui.hooks.NuxSharedPreferencesMigrationHook$1;
import com.ralteria.mlite.dailytasks.DailyTasksLiteJob;

public final class AppFirstRunSetup {

    /**
     * Schedules the daily analytics job and the daily tasks job, each only when hasJobWithKey
     * finds no job under that job's key in the scheduler database.
     */
    public static void scheduleDailyJobs() {
        LiteJobScheduler jobManager = JobManager.getInstance();
        // The scheduler is synced before each key lookup, so each lookup reads the state left by
        // that sync.
        jobManager.sync();
        Database database = DatabaseHolder.instance;
        if (!LiteJobScheduler.hasJobWithKey(database.openDatabase(), "com.ralteria.mlite.analytics.logging.DailyAnalytics.DAILY_ANALYTICS_JOB_KEY", true)) {
            DailyAnalytics.schedule();
        }
        DeviceInfoAnalytics.maybeLogDeviceInfo();
        jobManager = JobManager.getInstance();
        jobManager.sync();
        if (!LiteJobScheduler.hasJobWithKey(database.openDatabase(), "com.ralteria.mlite.dailytasks.DailyTasksLiteJob.DAILY_TASKS_JOB_KEY", true)) {
            DailyTasksLiteJob.scheduleDailyJob();
        }
    }

    /** setupType 1 is the first run after install, 2 the first run after an update. */
    public static void runFirstRunTasks(int setupType) {
        AnrDetectionSetup.init();
        // Any setupType other than 1 is logged as an update. A value other than 1 or 2 still runs
        // every common hook below, then returns before either branch.
        boolean isFirstRun = (setupType == 1);
        Logger.logf("AppSetup", "Setting up app, build number: %d, setup type: %s.", 275895254, (isFirstRun ? "first run" : "update"));
        scheduleDailyJobs();
        // The ids passed to begin and end are opaque. Each hook has one end id for success and
        // another for the failure path.
        LacrimaTrace.begin("MLiteGatekeeperFetchHooks.onFirstRunAtCurrentVersion", 211069156);
        // The section is ended before the rethrow, so a failure inside this hook does not leave
        // its trace section open.
        try {
            GatekeeperHooks hooks = GatekeeperHooks.get();
            hooks.onFirstRun("MLiteGatekeeperFetchHooks.onFirstRunAtCurrentVersion");
        } catch (Throwable e) {
            LacrimaTrace.end(1451254536);
            throw e;
        }
        LacrimaTrace.end(1756983787);
        LacrimaTrace.begin("MLiteNotificationChannelsCompat.onFirstRunAtCurrentVersion", -2139140532);
        try {
            if (NotificationChannelIds.isEnabled()) {
                NotificationChannelsCompat.create();
            }
        } catch (Throwable e) {
            LacrimaTrace.end(-1451181889);
            throw e;
        }
        LacrimaTrace.end(1699684814);
        LacrimaTrace.begin("InAppNotifRestrictGKState.onFirstRunAfterUpdate", -1949496202);
        try {
            if (CrossUserSessionCheck.isRestricted()) {
                CrossUserColdStartCache.reset();
            } else {
                CrossUserColdStartCache.load();
            }
        } catch (Throwable e) {
            LacrimaTrace.end(-508098369);
            throw e;
        }
        LacrimaTrace.end(2077064523);
        LacrimaTrace.begin("MLitePushTokenRefresher.onInstallCheck", -734267898);
        try {
            PushTokenRefresher.onInstallCheck();
        } catch (Throwable e) {
            LacrimaTrace.end(-1443888577);
            throw e;
        }
        LacrimaTrace.end(92814282);
        LacrimaTrace.begin("MLiteQuickExperimentHooks.onFirstRunAtCurrentVersion", 2072262891);
        try {
            QuickExperiments.get().onFirstRun();
        } catch (Throwable e) {
            LacrimaTrace.end(562522516);
            throw e;
        }
        LacrimaTrace.end(1196718507);
        // Holds the success end id of the last hook in whichever branch ran. The single end call
        // at the bottom closes that section.
        int endTraceId;
        // Update-only hooks: refresh the account, clear outdated sync data, migrate preferences
        // and reset several managers.
        if (setupType == 2) {
            LacrimaTrace.begin("AccountsHooks.onFirstRunAfterUpdate", 1921712134);
            try {
                Logger.log("AccountsHooks", "App updated, refreshing current account");
                AccountsUtils.refreshCurrentAccount();
            } catch (Throwable e) {
                LacrimaTrace.end(2032334592);
                throw e;
            }
            LacrimaTrace.end(-1769169078);
            LacrimaTrace.begin("LocalSyncDataMaintenance.onFirstRunAfterUpdate", 933878519);
            try {
                // -1 means the marker was never written. Example: a stored 3 or a missing value
                // differs from 4, so sync data is cleared and 4 is written. A stored 4 skips the
                // block, so the clearing runs once per marker value.
                int oldVersionCode = SharedPrefsProvider.open("cross_user_cold_start").getInt("database_clear_version", -1);
                if (oldVersionCode != 4) {
                    Logger.logf("LocalSyncDataMaintenance", "Clearing sync data. Versions: %d > %d.", oldVersionCode, 4);
                    ServiceLocator2.init();
                    ServiceLocator2.init();
                    // The marker is written only after both init calls return. If they throw, the
                    // old value stays and the clearing is attempted again the next time this
                    // branch runs.
                    PrefsEditor edit = SharedPrefsProvider.open("cross_user_cold_start").edit();
                    edit.putInt("database_clear_version", 4);
                    edit.apply();
                }
            } catch (Throwable e) {
                LacrimaTrace.end(-621926824);
                throw e;
            }
            LacrimaTrace.end(980335832);
            LacrimaTrace.begin("NuxSharedPreferencesMigrationHook.onFirstRunAfterUpdate", -655185587);
            try {
                // Feature flag 9, defaulting to false, gates the migration. When it is on, the
                // migration runs on the background executor and this method does not wait for it.
                if (ComposerFeatureFlags.getBoolean(9, false)) {
                    BackgroundExecutors.executor.execute(new NuxSharedPreferencesMigrationHook$1());
                }
            } catch (Throwable e) {
                LacrimaTrace.end(292837030);
                throw e;
            }
            LacrimaTrace.end(-565119506);
            LacrimaTrace.begin("MediaSendDoorstopManager.onFirstRunAfterUpdate", 602495644);
            try {
                MediaSendDoorstopManager.onFirstRun();
            } catch (Throwable e) {
                LacrimaTrace.end(-851138546);
                throw e;
            }
            LacrimaTrace.end(-1713795797);
            LacrimaTrace.begin("MLiteOptimisticWriteManager.onFirstRunAfterUpdate", 626187769);
            try {
                OptimisticWriteManager manager = OptimisticWriteManager.get();
                OptimisticWriteHandler handler = manager.handler;
                // Posts message code 4 to the manager's handler. The handler processes it later on
                // its own thread, not during this call.
                handler.sendMessage(handler.obtainMessage(4));
            } catch (Throwable e) {
                LacrimaTrace.end(-1177195973);
                throw e;
            }
            LacrimaTrace.end(-32251425);
            LacrimaTrace.begin("ProfileDetailsFetcher.onFirstRunAfterUpdate", 1234126721);
            try {
                ConfigStore profilePreferences = ProfilePreferencesHolder.profilePreferences;
                // Profile preferences are wiped only when a profile_id is stored. The edit sets
                // clearAll and is finished with commit rather than apply.
                if (profilePreferences.contains("profile_id")) {
                    ServiceLocator2.init();
                    PrefsEditor edit = profilePreferences.edit();
                    PrefsEditor.clear(edit);
                    edit.clearAll = true;
                    edit.commit();
                }
                endTraceId = -720443151;
            } catch (Throwable e) {
                LacrimaTrace.end(-1798166510);
                throw e;
            }
        } else {
            // Any value other than 1 or 2 returns here, so no branch hooks run and no trace
            // section is left open.
            if (setupType != 1) {
                return;
            }
            LacrimaTrace.begin("LauncherShortcutInstaller.maybeInstallShortcut", 1525466434);
            try {
                Context c = AppContextProvider.get();
                // The shortcut is broadcast only when the package manager reports no installer
                // package name, either null or empty.
                String packageName = c.getPackageManager().getInstallerPackageName(c.getPackageName());
                if (packageName == null || packageName.isEmpty()) {
                    Context shortcutContext = AppContextProvider.get();
                    Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                    shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", ApkTimestamp.getLaunchIntent());
                    shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", shortcutContext.getString(2131820544));
                    shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
                            Intent.ShortcutIconResource.fromContext(shortcutContext, R.mipmap.B͏e͏g͏a͏l͏_͏D͏e͏v͏));
                    shortcutIntent.putExtra("duplicate", false);
                    shortcutContext.sendBroadcast(shortcutIntent);
                    Logger.log("LauncherShortcutInstaller", "Installed shortcut");
                }
            } catch (Throwable e) {
                LacrimaTrace.end(-1792866053);
                throw e;
            }
            LacrimaTrace.end(904530999);
            LacrimaTrace.begin("LocalSyncDataMaintenance.onFirstRunAfterInstall", 1571881327);
            try {
                // A fresh install writes the current clear marker, 4. The first later update then
                // finds 4 stored and skips clearing sync data.
                PrefsEditor edit = SharedPrefsProvider.open("cross_user_cold_start").edit();
                edit.putInt("database_clear_version", 4);
                edit.apply();
            } catch (Throwable e) {
                LacrimaTrace.end(1741022891);
                throw e;
            }
            LacrimaTrace.end(-1267007024);
            LacrimaTrace.begin("MLiteOxygenTosDisplayManager.initAsyncOnFirstRun", -158896244);
            try {
                AnalyticsEvent2 tosOnFirstRunEvent = TosDisplayManager.getEvent("tos_on_first_run");
                if (tosOnFirstRunEvent != null) {
                    tosOnFirstRunEvent.log();
                }
            } catch (Throwable e) {
                LacrimaTrace.end(1657532720);
                throw e;
            }
            endTraceId = 1271790420;
        }
        LacrimaTrace.end(endTraceId);
    }

}
