package app.mlite;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Sends the reports that earlier sessions left: each is posted (its fields, with its id and type)
 * to the Lacrima endpoint and deleted once the server takes it. A report that keeps
 * failing is dropped after the config's number of attempts.
 */
public final class PendingReportSender {
    public final LacrimaConfig config;
    /** Queued report files, with their report types. */
    private final Map<File, ReportType> queue = new LinkedHashMap<>();
    private final Map<File, Integer> attempts = new HashMap<>();

    public PendingReportSender(LacrimaConfig config) {
        this.config = config;
    }

    /** Queues the pending reports of the type; they are sent by {@link #sendQueuedReports}. */
    public synchronized void sendPendingReports(ReportType type) {
        for (File report : config.reportManager.pendingReports(type)) {
            queue.put(report, type);
        }
    }

    /** Sends every queued report, one after another, on the calling thread. */
    public synchronized void sendQueuedReports() {
        ReportManager reportManager = config.reportManager;
        for (Map.Entry<File, ReportType> entry : new LinkedHashMap<>(queue).entrySet()) {
            File report = entry.getKey();
            queue.remove(report);
            if (!report.exists()) {
                continue;
            }
            String reportId = reportManager.reportId(report);
            int tries = attempts.merge(report, 1, Integer::sum);
            boolean sent;
            try {
                sent = post(report, reportId, entry.getValue(), tries);
            } catch (IOException e) {
                AppLog.warn("lacrima", "Report " + reportId + " not sent: " + e);
                sent = false;
            }
            if (sent || tries >= config.maxReportProcessingAttempts) {
                if (!sent) {
                    AppLog.warn("lacrima", "Dropping report " + reportId + " after " + tries + " attempts");
                } else if (reportManager.isInternal) {
                    Logger.logDebugTagged("lacrima", "Sent report " + reportId);
                }
                attempts.remove(report);
                reportManager.onReportDone(report);
            }
        }
    }

    /**
     * The uploader: to the endpoint override from the internal settings when there is one, else
     * the config's uploader (made and stored back on the config when missing).
     */
    private ReportUploader uploader() {
        String override = InternalSettingsHolder.endpointOverride;
        if (override != null) {
            return new ReportUploader(Uri.parse(override), new ReportConnectionProvider(config.appId));
        }
        StartupListenerProvider provider = config.uploaderProvider;
        if (provider == null) {
            provider = new ReportUploaderFactory(config);
            config.uploaderProvider = provider;
        }
        return (ReportUploader) provider.get();
    }

    private boolean post(File report, String reportId, ReportType type, int attempt)
            throws IOException {
        Properties fields = ReportAssembler.readReport(report);
        fields.setProperty("app_id", config.appId);
        fields.setProperty("report_id", reportId);
        fields.setProperty("report_type", type.name().toLowerCase());
        fields.setProperty("is_internal", Boolean.toString(config.isInternal));
        return uploader().upload(fields, null, attempt);
    }
}
