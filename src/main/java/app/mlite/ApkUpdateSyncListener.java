package app.mlite;

/**
 * Registered while the APK is expired: once it no longer is, sync is dispatched again, the session
 * gets its sync listener back and this listener removes itself.
 */
public final class ApkUpdateSyncListener implements EventListener {
    @Override
    public void onEvent(Event event) {
        if (!ApkUpdateState.isApkExpired()) {
            Logger.info("ApkUpdateCoordinator", "Apk is no longer expired");
            SyncJobScheduler.dispatchSync();
            ((AccountServiceProvider) UserSession.getInstance()).syncRegistry.register(new SyncListener());
            ApkUpdateState.getHandler().unregister(this);
        }
    }
}
