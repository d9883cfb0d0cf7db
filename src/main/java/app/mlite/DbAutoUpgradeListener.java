/*
 * Receives database upgrade callbacks, times each phase with performance markers and logs an
 * analytics event when the upgrade finishes. A dropped or newly created database resets the
 * initial-fetch flag and starts a new initial fetch. Dropped-data reasons from onDatabaseDropped
 * and error strings from onUpgradeError are kept in fields until onDatabaseUpgraded reports them.
 */
package app.mlite;

import com.facebook.quicklog.QuickPerformanceLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DbAutoUpgradeListener implements DbAutoUpgradeCallback {
    /**
     * Null until onDatabaseDropped runs; an empty set counts the same as no drop.
     */
    public Set droppedData;
    public final List upgradeErrors = new ArrayList();

    @Override
    public final void onDatabaseDropped(Set set) {
        this.droppedData = set;
        Logger.logDebugTagged("CoreDbAutoUpgradeCallback", "Database has been dropped. Kicking off Initial Fetch.");
        PrefsEditor editor = SharedPrefsProvider.get("cold_start").edit();
        editor.putBoolean("has_completed_initial_fetch", false);
        // The flag is reset and committed before the fetch is kicked off, so the cleared value is
        // written first.
        editor.commit();
        ServiceLocator2.kickOffInitialFetch();
    }

    @Override
    public final void onDatabaseCreated() {
        PerfMarkerStart.markerEnd(15269907, (short) 2);
        Logger.logDebugTagged("CoreDbAutoUpgradeCallback", "New database has been created. Kicking off Initial Fetch.");
        PrefsEditor editor = SharedPrefsProvider.get("cold_start").edit();
        editor.putBoolean("has_completed_initial_fetch", false);
        editor.commit();
        ServiceLocator2.kickOffInitialFetch();
    }

    @Override
    public final void onDatabaseUpgraded() {
        // The drop flag is true only for a non-null, non-empty set. Null or an empty set gives
        // did_drop_data:false, while a one-element set gives true.
        boolean z = false;
        Set set = this.droppedData;
        if (set != null) {
            z = true;
            if (set.isEmpty()) {
                z = false;
            }
        }
        String str = z ? "true" : "false";
        QuickPerformanceLogger quickPerformanceLogger = PerfMarkers.logger;
        quickPerformanceLogger.markerTag(15269893, StringUtils.concat("did_drop_data:", str));
        PerfMarkerStart.markerEnd(15269893, (short) 2);
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(AnalyticsEvent.create(null, "sqlite_db_upgraded"));
        // Details are added and logged only when the event is sampled; otherwise the upgrade
        // leaves no event.
        if (event.isSampled()) {
            event.addBoolean("did_drop_data", z);
            if (z) {
                ArrayBuilder dropReasons = event.getParams().startArray("drop_reasons");
                for (Object reason : this.droppedData) {
                    ArrayBuilder.append(dropReasons, reason);
                }
            }
            // Errors collected so far are sent as upgrade_errors; this method does not clear the
            // list.
            List list = this.upgradeErrors;
            if (!list.isEmpty()) {
                ArrayBuilder errors = event.getParams().startArray("upgrade_errors");
                for (Object error : list) {
                    ArrayBuilder.append(errors, error);
                }
            }
            event.log();
        }
    }

    @Override
    public final void onDataMigrated(String str, boolean z) {
        QuickPerformanceLogger quickPerformanceLogger = PerfMarkers.logger;
        quickPerformanceLogger.markerTag(15269901, StringUtils.concat("data_migrator:", str));
        quickPerformanceLogger.markerTag(15269901, StringUtils.concat("data_migrated:", z ? "true" : "false"));
        PerfMarkerStart.markerEnd(15269901, (short) 2);
    }

    @Override
    public final void onDataMigrationStopped(String str) {
        // Starts the marker that onDataMigrated tags and ends.
        PerfMarkerStart.markerStart(15269901);
    }

    @Override
    public final void onDropMarkerEnded() {
        // Starts the marker that onDatabaseUpgraded tags and ends.
        PerfMarkerStart.markerStart(15269893);
    }

    @Override
    public final void onCreateMarkerEnded() {
        // Starts the marker that onDatabaseCreated ends.
        PerfMarkerStart.markerStart(15269907);
    }

    @Override
    public final void onUpgradeError(String str, Exception exc) {
        // Each entry reads name:exception text, for example v12:java.lang.RuntimeException: boom.
        this.upgradeErrors.add(str + ":" + exc);
    }
}
