package app.mlite;

/**
 * How the core database is synced. This build syncs it through msys only (no dual sync); the
 * database switcher reads that state and wipes the database when it changes.
 */
public final class MsysDatabaseConfig {
    private static final MsysDatabaseConfig INSTANCE = new MsysDatabaseConfig();

    private MsysDatabaseConfig() {
    }

    public static MsysDatabaseConfig getInstance() {
        return INSTANCE;
    }
}
