package app.mlite;

import android.app.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The Lacrima error reporting configuration: the app, its identity providers, the report
 * collectors and the send limits. Providers that are made on first use are stored back here.
 */
public final class LacrimaConfig {
    /** Where reports are uploaded: a server on this machine (setting "mlite.lacrima.url"). */
    public static String endpoint = System.getProperty("mlite.lacrima.url", "http://127.0.0.1:8080/lacrima");

    public final Application application;
    public final String appId;
    public final StartupListenerProvider sessionIdProvider;
    public final StartupListenerProvider deviceIdProvider;
    public final StartupListenerProvider userIdProvider;
    public final StartupListenerProvider isEmployeeProvider;
    public final List collectors;
    public final StartupListenerProvider shortProcessNameProvider;
    public final StartupListenerProvider processNameProvider;
    public final StartupListenerProvider sessionDirProvider;
    public final StartupListenerProvider diagnosticHandlerProvider;
    public final StartupListenerProvider employeeProvider;
    public final int maxReportProcessingAttempts;
    public final int sendReportTimeoutMs;
    public final int threadCount;
    public final int delayBeforeNextAttemptMs;
    public final long configTimestamp;
    /** Internal (employee) builds: reports say so, and sent reports are logged. */
    public final boolean isInternal;

    /** Preallocated files kept for the collectors and for reports, so a crash on a full disk can still be written. */
    public final int collectorFileCount = 2;
    public final int collectorFileSize = 64 * 1024;
    public final int reportsFileCount = 2;
    public final int reportsFileSize = 256 * 1024;

    public final List plugins = new ArrayList();
    public final List<ReportSenderHook> reportSenderHooks = new ArrayList<>();

    public StartupListenerProvider sessionStorageProvider;
    public StartupListenerProvider sessionObserverProvider;
    public StartupListenerProvider reportStorageProvider;
    public StartupListenerProvider internalSettingsProvider;
    public StartupListenerProvider reportSenderProvider;
    public StartupListenerProvider uploaderProvider;
    public StartupListenerProvider serializerProvider;
    public StartupListenerProvider executorsProvider;
    public StartupListenerProvider reportIdProvider;
    public StartupListenerProvider settingsProvider;
    public StartupListenerProvider startupListenerProvider;
    public StartupListenerProvider entityNamesProvider;
    public StartupListenerProvider sharedSettingsProvider;
    /** Supplies the app's version name. */
    public final StartupListenerProvider appVersion;
    /** Where reports wait to be sent; the app's "errorreporting" folder when null. */
    public StartupListenerProvider errorReportingDirProvider;
    /** Supplies the ReportMetadataProvider of sent reports; the default one when null. */
    public StartupListenerProvider metadataProvider;

    /** The id of the latest earlier session, "" when there is none (the first run). */
    public final StartupListenerProvider previousSessionId = () -> {
        SessionManager manager = this.sessionManager;
        File latest = null;
        if (manager != null) {
            for (File session : manager.previousSessions) {
                if (latest == null || session.lastModified() > latest.lastModified()) {
                    latest = session;
                }
            }
        }
        return latest == null ? "" : latest.getName();
    };

    /** The current session; set by early Java init. */
    public SessionManager sessionManager;
    public ReportManager reportManager;
    private CollectorManager collectorManager;

    public LacrimaConfig(Application application, String appId,
            StartupListenerProvider sessionIdProvider, StartupListenerProvider deviceIdProvider,
            StartupListenerProvider userIdProvider, StartupListenerProvider isEmployeeProvider,
            List collectors, StartupListenerProvider shortProcessNameProvider,
            StartupListenerProvider processNameProvider, StartupListenerProvider sessionDirProvider,
            StartupListenerProvider diagnosticHandlerProvider,
            StartupListenerProvider employeeProvider, int maxReportProcessingAttempts,
            int sendReportTimeoutMs, int threadCount, int delayBeforeNextAttemptMs,
            long configTimestamp) {
        this.application = application;
        this.appId = appId;
        this.sessionIdProvider = sessionIdProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.userIdProvider = userIdProvider;
        this.isEmployeeProvider = isEmployeeProvider;
        this.collectors = collectors;
        this.shortProcessNameProvider = shortProcessNameProvider;
        this.processNameProvider = processNameProvider;
        this.sessionDirProvider = sessionDirProvider;
        this.diagnosticHandlerProvider = diagnosticHandlerProvider;
        this.employeeProvider = employeeProvider;
        this.maxReportProcessingAttempts = maxReportProcessingAttempts;
        this.sendReportTimeoutMs = sendReportTimeoutMs;
        this.threadCount = threadCount;
        this.delayBeforeNextAttemptMs = delayBeforeNextAttemptMs;
        this.configTimestamp = configTimestamp;
        this.isInternal = Boolean.TRUE.equals(isEmployeeProvider.get());
        AppBuildInfo.load(application);
        this.appVersion = new ConstantValueProvider(AppBuildInfo.versionName);
        // Collectors that take part in the init phases are the config's plugins, in the order added.
        for (Object collector : collectors) {
            if (collector instanceof LacrimaPlugin) {
                plugins.add(collector);
            }
        }
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The current session's report files; early Java init must have made the session. */
    public ReportFileSet getFiles() {
        Checks.checkNotNull(sessionManager, "Did you call SessionManager.init()?");
        return sessionManager.files;
    }

    public ReportFileSet getReportFileSet() {
        return getFiles();
    }

    /** The provider of report metadata, made with the default metadata when none was set. */
    public synchronized StartupListenerProvider getMetadataProvider() {
        if (metadataProvider == null) {
            metadataProvider = new ConstantValueProvider(new DefaultReportMetadataProvider());
        }
        return metadataProvider;
    }

    /** Writes the collectors' reports into the current session; made on first use. */
    public synchronized CollectorManager getCollectorManager() {
        if (collectorManager == null) {
            collectorManager = new CollectorManager(getFiles(), false);
        }
        return collectorManager;
    }

    /** Supplies the settings that the collectors share; made on first use. */
    public synchronized StartupListenerProvider getSharedSettings() {
        if (sharedSettingsProvider == null) {
            sharedSettingsProvider = new ConstantValueProvider(new SharedSettings());
        }
        return sharedSettingsProvider;
    }

    /** Supplies the entity names of the current session. */
    public synchronized StartupListenerProvider getEntityNames() {
        if (entityNamesProvider == null) {
            entityNamesProvider = new SessionDirectoryFactory(this);
        }
        return entityNamesProvider;
    }
}
