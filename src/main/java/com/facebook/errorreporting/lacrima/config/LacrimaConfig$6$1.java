/*
 * Reacts to each report's send outcome. A failed send logs a warning, and a successful one logs a
 * debug line only when the factory's config is internal.
 */
package com.facebook.errorreporting.lacrima.config;

import app.mlite.AppLog;
import app.mlite.Logger;
import app.mlite.ReportResultHandler;
import app.mlite.ReportSenderFactory;

/** Logs what became of each report that the config's sender sent. */
public final class LacrimaConfig$6$1 implements ReportResultHandler {
    /**
     * Read on every result, so the internal flag is checked when each report finishes.
     */
    public final ReportSenderFactory factory;

    public LacrimaConfig$6$1(ReportSenderFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onReportResult(String reportId, boolean sent) {
        if (!sent) {
            AppLog.warn("lacrima", "Report " + reportId + " is kept to be sent again");
        } else if (factory.config.isInternal) {
            Logger.logDebugTagged("lacrima", "Sent report " + reportId);
        }
    }
}
