package app.mlite;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends the reports that earlier sessions left: each is posted (form-encoded, with its id, type
 * and text) to the Lacrima endpoint and deleted once the server takes it. A report that keeps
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
            boolean sent;
            try {
                sent = post(report, reportId, entry.getValue());
            } catch (IOException e) {
                AppLog.warn("lacrima", "Report " + reportId + " not sent: " + e);
                sent = false;
            }
            int tries = attempts.merge(report, 1, Integer::sum);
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

    /** Where reports go: the override from the internal settings, else the config's endpoint. */
    public static String endpoint() {
        String override = InternalSettingsHolder.endpointOverride;
        return override != null ? override : LacrimaConfig.endpoint;
    }

    private boolean post(File report, String reportId, ReportType type) throws IOException {
        String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
        String body = "app_id=" + encode(config.appId)
                + "&report_id=" + encode(reportId)
                + "&report_type=" + encode(type.name().toLowerCase())
                + "&is_internal=" + config.isInternal
                + "&report=" + encode(text);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint()).openConnection();
        try {
            connection.setConnectTimeout(config.sendReportTimeoutMs);
            connection.setReadTimeout(config.sendReportTimeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
