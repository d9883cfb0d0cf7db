/*
 * Runnable that runs a single collection pass for one report type chosen by the caller, calling
 * start, collect and finish on that type in that order.
 */
package com.facebook.errorreporting.lacrima.collector;

import app.mlite.Collector;
import app.mlite.CollectorManager;
import app.mlite.ReportBuilder;
import app.mlite.ReportType;

public final class CollectorManager$3 implements Runnable {
    public final CollectorManager collectorManager;
    public final Collector report;
    public final ReportBuilder callback;
    public final ReportType reportType;

    public CollectorManager$3(CollectorManager collectorManager, Collector collector, ReportType reportType, ReportBuilder reportBuilder) {
        this.collectorManager = collectorManager;
        this.report = collector;
        this.reportType = reportType;
        this.callback = reportBuilder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CollectorManager collectorManager = this.collectorManager;
        Collector collector = this.report;
        ReportType reportType = this.reportType;
        // Start must come before collect and finish must follow it; all three calls use the same
        // captured type.
        collectorManager.start(collector, reportType);
        // Flags are fixed at zero here, while the two-pass collector runnable forwards the
        // caller's flags.
        CollectorManager.collect(collectorManager, collector, reportType, this.callback, 0, collector.getExtraData());
        collectorManager.finish(collector, reportType);
    }
}
