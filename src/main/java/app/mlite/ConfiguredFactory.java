/*
 * Builds an AnrDetector on each call. It uses the config's files, collector manager, app version
 * and entity names, an AnrConfig made from the stored application and flags, and an AnrCallback on
 * the config.
 */
package app.mlite;

import android.app.Application;

public final class ConfiguredFactory implements ComponentFactory {
    public final Application application;
    public final boolean flag;
    public final boolean secondaryFlag = true;

    public ConfiguredFactory(Application application, boolean z) {
        this.application = application;
        this.flag = z;
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        ReportFileSet files = lacrimaConfig.getFiles();
        CollectorManager collectorManager = lacrimaConfig.getCollectorManager();
        Application application = this.application;
        // The same flag goes both into AnrConfig and directly to AnrDetector.
        boolean z = this.flag;
        boolean z2 = this.secondaryFlag;
        AnrConfig anrConfig = new AnrConfig(application, z, z2);
        // The app version is read at create time rather than cached.
        String str = (String) lacrimaConfig.appVersion.get();
        EntityNames entityNames = (EntityNames) lacrimaConfig.getEntityNames().get();
        AnrCallback anrCallback = new AnrCallback(lacrimaConfig, true);
        return new AnrDetector(files, collectorManager, anrConfig, str, z, entityNames, anrCallback);
    }
}
