package com.facebook.errorreporting.lacrima.sender;

import app.mlite.PendingReportSender;

/** Sends the queued pending reports, off the thread that queued them. */
public final class ReportSender$7 implements Runnable {
    public final PendingReportSender sender;

    public ReportSender$7(PendingReportSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        sender.sendQueuedReports();
    }
}
