/*
 * When an event arrives and the APK is no longer expired, starts a sync, registers a SyncListener
 * on the account listeners, then removes itself from ApkUpdateState so this happens once.
 */
package app.mlite;

public final class ApkExpiryListener implements JobTask {
    @Override
    public final void onEvent(Labeled job) {
        if (!ApkUpdateState.isApkExpired()) {
            Logger.logDebugTagged("ApkUpdateCoordinator", "Apk is no longer expired");
            SyncJobScheduler.dispatchSync();
            ((AccountServiceProvider) UserSession.getInstance()).listeners.register(new SyncListener());
            ApkUpdateState.getInstance().removeListener(this);
        }
    }
}
