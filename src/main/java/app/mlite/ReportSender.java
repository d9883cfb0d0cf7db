package app.mlite;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * Sends reports: each is first stored by the serializer, with the paths of its files, then
 * uploaded on the executor and dropped once the server has it; stored reports that were not sent
 * go again, with their files, with {@link #sendStoredReports}.
 */
public final class ReportSender {
    public final Context context;
    public final ReportUploader uploader;
    public final StartupListenerProvider metadataProvider;
    public final ReportSerializer serializer;
    public final Executor executor;
    public final ReportResultHandler resultHandler;

    public ReportSender(Context context, ReportUploader uploader,
            StartupListenerProvider metadataProvider, ReportSerializer serializer, Executor executor,
            ReportResultHandler resultHandler) {
        this.context = context;
        this.uploader = uploader;
        this.metadataProvider = metadataProvider;
        this.serializer = serializer;
        this.executor = executor;
        this.resultHandler = resultHandler;
    }

    /** A stored report names each of its files under this prefix, so that a resend attaches them. */
    private static final String ATTACHMENT_PREFIX = "attachment.";

    /** Stores the report, with where its files are, and sends it in the background. */
    public void send(Properties report, Map<String, File> attachments) throws IOException {
        if (attachments != null) {
            for (Map.Entry<String, File> attachment : attachments.entrySet()) {
                report.setProperty(ATTACHMENT_PREFIX + attachment.getKey(), attachment.getValue().getPath());
            }
        }
        File stored = serializer.write(report);
        executor.execute(() -> upload(stored, attachments));
    }

    /** Sends every stored report in the background. */
    public void sendStoredReports() {
        executor.execute(() -> {
            for (File stored : serializer.pending()) {
                upload(stored, null);
            }
        });
    }

    private void upload(File stored, Map<String, File> attachments) {
        String reportId = stored.getName();
        boolean sent = false;
        try {
            Properties report = serializer.read(stored);
            reportId = report.getProperty("report_id", reportId);
            Map<String, File> storedAttachments = new HashMap<>();
            for (String name : report.stringPropertyNames()) {
                if (name.startsWith(ATTACHMENT_PREFIX)) {
                    File file = new File((String) report.remove(name));
                    // A file gone since the report was stored is left out, so the report still goes.
                    if (file.exists()) {
                        storedAttachments.put(name.substring(ATTACHMENT_PREFIX.length()), file);
                    }
                }
            }
            sent = uploader.upload(report, attachments != null ? attachments : storedAttachments, 1);
        } catch (IOException e) {
            AppLog.warn("lacrima", "Report " + reportId + " not sent: " + e);
        }
        if (sent) {
            serializer.delete(stored);
        }
        resultHandler.onReportResult(reportId, sent);
    }
}
