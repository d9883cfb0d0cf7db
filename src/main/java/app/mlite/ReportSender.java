package app.mlite;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * Sends reports: each is first stored by the serializer, then uploaded on the executor and
 * dropped once the server has it; stored reports that were not sent go again with
 * {@link #sendStoredReports}.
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

    /** Stores the report and sends it in the background. */
    public void send(Properties report, Map<String, File> attachments) throws IOException {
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
            sent = uploader.upload(report, attachments, 1);
        } catch (IOException e) {
            AppLog.warn("lacrima", "Report " + reportId + " not sent: " + e);
        }
        if (sent) {
            serializer.delete(stored);
        }
        resultHandler.onReportResult(reportId, sent);
    }
}
