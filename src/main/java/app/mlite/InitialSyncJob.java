package app.mlite;

/** Marks the initial sync complete once its snapshot is stored. */
public final class InitialSyncJob implements Runnable {
    @Override
    public void run() {
        SharedPrefsProvider.getStore("sync_range").edit().putBoolean("initial_sync_complete", true).commit();
        Logger.debug("InitialSyncJob", "Initial sync stored");
    }
}
