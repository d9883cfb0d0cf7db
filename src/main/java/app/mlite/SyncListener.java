/*
 * On any event, asks SyncJobScheduler to start a sync.
 */
package app.mlite;

public final class SyncListener implements JobTask {
    @Override
    public final void onEvent(Labeled job) {
        SyncJobScheduler.dispatchSync();
    }
}
