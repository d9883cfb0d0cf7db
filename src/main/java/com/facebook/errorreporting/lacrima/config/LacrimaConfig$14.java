package com.facebook.errorreporting.lacrima.config;

import app.mlite.LacrimaConfig;
import app.mlite.PendingReportSender;
import app.mlite.PendingReportSenderProvider;
import app.mlite.ReportType;
import app.mlite.StartupListenerProvider;

/**
 * Later init, on a background thread: queues the reports that are pending by now (critical ones
 * first) and sends them.
 */
public final class LacrimaConfig$14 implements Runnable {
    public final LacrimaConfig config;

    public LacrimaConfig$14(LacrimaConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        StartupListenerProvider provider = config.reportSenderProvider;
        if (provider == null) {
            provider = new PendingReportSenderProvider(config);
            config.reportSenderProvider = provider;
        }
        PendingReportSender sender = (PendingReportSender) provider.get();
        sender.sendPendingReports(ReportType.CRITICAL_REPORT);
        sender.sendPendingReports(ReportType.LARGE_REPORT);
        sender.sendQueuedReports();
    }
}
