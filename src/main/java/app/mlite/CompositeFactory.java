/*
 * Builds a ReporterContext on each call. It uses the config's application, files and collector
 * manager, a process-wide ActivityStateTracker, the entity names and a fresh Clock2. It also adds
 * a CompositeListener that fans foreground changes out to the listeners given here.
 */
package app.mlite;

import android.app.Application;

public final class CompositeFactory implements ComponentFactory {
    public final LifecycleListener[] listeners;

    public CompositeFactory(LifecycleListener[] foregroundListenerArr) {
        // The array is kept by reference, and CompositeListener reads it on every change.
        this.listeners = foregroundListenerArr;
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        ActivityStateTracker activityStateTracker;
        Application application = lacrimaConfig.application;
        ReportFileSet files = lacrimaConfig.getFiles();
        CollectorManager collectorManager = lacrimaConfig.getCollectorManager();
        // The shared tracker is created lazily under the class lock, so concurrent calls all get
        // one instance.
        synchronized (ActivityStateTracker.class) {
            activityStateTracker = ActivityStateTracker.sInstance;
            if (activityStateTracker == null) {
                ActivityStateTracker activityStateTracker3 = new ActivityStateTracker();
                ActivityStateTracker.sInstance = activityStateTracker3;
                activityStateTracker = activityStateTracker3;
            }
        }
        EntityNames entityNames = (EntityNames) lacrimaConfig.getEntityNames().get();
        CompositeListener compositeListener = new CompositeListener(this);
        Clock2 clock2 = new Clock2();
        return new ReporterContext(application, files, collectorManager, activityStateTracker, entityNames, compositeListener, clock2);
    }
}
