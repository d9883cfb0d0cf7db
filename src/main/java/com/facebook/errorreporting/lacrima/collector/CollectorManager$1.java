/*
 * Runnable that gathers a report from one collector in two passes on whichever thread runs it. The
 * large report type is opened with start, the critical type is collected before the large one, and
 * the large type is then closed with finish.
 */
package com.facebook.errorreporting.lacrima.collector;

import app.mlite.Clock2;
import app.mlite.Collector;
import app.mlite.CollectorManager;
import app.mlite.ReportBuilder;
import app.mlite.ReportType;

public final class CollectorManager$1 implements Runnable {
    public final CollectorManager collectorManager;
    public final Collector report;
    public final ReportBuilder callback;
    public final int flags;

    public CollectorManager$1(CollectorManager collectorManager, Collector collector, ReportBuilder reportBuilder, int i) {
        this.collectorManager = collectorManager;
        this.report = collector;
        this.callback = reportBuilder;
        this.flags = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CollectorManager collectorManager = this.collectorManager;
        Collector collector = this.report;
        ReportType reportType = ReportType.LARGE_REPORT;
        // Only the large type is started and finished, so the critical pass runs inside that
        // bracket.
        collectorManager.start(collector, reportType);
        ReportType reportType2 = ReportType.CRITICAL_REPORT;
        ReportBuilder reportBuilder = this.callback;
        int i = this.flags;
        // The extra data is read once, so both collect passes receive the same object.
        Clock2 clock = collector.getExtraData();
        // The caller's flags go unchanged to both passes, and the critical pass always runs before
        // the large one.
        CollectorManager.collect(collectorManager, collector, reportType2, reportBuilder, i, clock);
        CollectorManager.collect(collectorManager, collector, reportType, reportBuilder, i, clock);
        collectorManager.finish(collector, reportType);
    }
}
