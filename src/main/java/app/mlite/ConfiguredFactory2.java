/*
 * Builds a CrashReporter on each call from the config's application, files, collector manager and
 * entity names, plus the session observer given at construction.
 */
package app.mlite;

import android.app.Application;

public final class ConfiguredFactory2 implements ComponentFactory {
    public final SessionObserver sessionManagerHolder;
    public final boolean flag;
    public final boolean secondaryFlag = true;
    public final boolean primaryFlag = true;

    public ConfiguredFactory2(SessionObserver sessionManagerHolder, boolean z) {
        this.sessionManagerHolder = sessionManagerHolder;
        this.flag = z;
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        Application application = lacrimaConfig.application;
        ReportFileSet files = lacrimaConfig.getFiles();
        CollectorManager collectorManager = lacrimaConfig.getCollectorManager();
        EntityNames entityNames = (EntityNames) lacrimaConfig.getEntityNames().get();
        // Both flags passed here are fixed at true by their field initializers.
        boolean z = this.primaryFlag;
        boolean z2 = this.secondaryFlag;
        SessionObserver sessionManagerHolder = this.sessionManagerHolder;
        // The factory itself goes in as the first argument.
        return new CrashReporter(this, application, files, collectorManager, entityNames, z, z2, sessionManagerHolder);
    }
}
