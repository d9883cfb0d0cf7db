/*
 * Bridges the ANR library's provider interface to this app: soft errors go to the shared
 * SoftErrorCollector under the 'ANR' label, and the upload decision comes from AnrConfig.
 */
package app.mlite;

import com.facebook.acra.anr.ANRReportProvider;

public final class AnrReportProviderAdapter implements ANRReportProvider {
    public final AnrConfig config;

    @Override
    public final void reportSoftError(String category, Throwable error) {
        SoftErrorCollector collector = SoftErrorCollector.instance;
        if (collector != null) {
            // Nothing is reported while the static collector is unset.
            collector.reportSoftError(category, "ANR", 100L, error, false);
        }
    }

    @Override
    public final boolean shouldCollectAndUploadANRReports() {
        return this.config.collectAndUploadReports;
    }

    public AnrReportProviderAdapter(AnrConfig config) {
        this.config = config;
    }
}
