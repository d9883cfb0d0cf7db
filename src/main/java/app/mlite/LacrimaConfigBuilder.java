/*
 * Holds the values that a LacrimaConfig is made from. The Application and the app id are fixed at
 * construction, while every other field is public and is set directly before the config is made.
 * Int and long fields that are never set stay 0.
 */
package app.mlite;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/** Collects the values of a LacrimaConfig; providers left null get defaults when it is built. */
public final class LacrimaConfigBuilder {
    public final Application application;
    public final String appId;
    public final List collectors = new ArrayList();
    public int maxReportProcessingAttempts;
    public int sendReportTimeoutMs;
    public int threadCount;
    public int delayBeforeNextAttemptMs;
    public long configTimestamp;
    public StartupListenerProvider diagnosticHandlerProvider;
    public StartupListenerProvider sessionIdProvider;
    public StartupListenerProvider sessionDirProvider;
    public StartupListenerProvider userIdProvider;
    public StartupListenerProvider isEmployeeProvider;
    public StartupListenerProvider shortProcessNameProvider;
    public StartupListenerProvider fullProcessNameProvider;
    public StartupListenerProvider deviceIdProvider;
    public StartupListenerProvider employeeProvider;

    public LacrimaConfigBuilder(Application application, String appId) {
        this.application = application;
        this.appId = appId;
    }

    /**
     * Appends in call order and keeps duplicates; a LacrimaConfig given this list takes its
     * LacrimaPlugin entries as plugins in that same order.
     */
    public void addCollector(Object collector) {
        collectors.add(collector);
    }
}
