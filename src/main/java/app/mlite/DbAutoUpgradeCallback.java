package app.mlite;

import java.util.Set;

/**
 * Told what an automatic schema upgrade of the core database does: dropped data (with the
 * reasons), created a new database, migrated column data, hit an error, or finished upgrading.
 */
public interface DbAutoUpgradeCallback {
    void onDatabaseDropped(Set droppedData);

    void onDatabaseCreated();

    void onDatabaseUpgraded();

    /** A data migrator (named) ran, and whether it migrated data. */
    void onDataMigrated(String migrator, boolean migrated);

    void onDataMigrationStopped(String migrator);

    void onDropMarkerEnded();

    void onCreateMarkerEnded();

    void onUpgradeError(String step, Exception error);
}
