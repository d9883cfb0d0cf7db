/*
 * When run, the label is stored on the navigation collector singleton and a critical report
 * carrying it under navigation_module is sent through the registry's collector manager. The
 * constructor only captures the two values.
 */
package com.ralteria.mlite.crashreporting.plugins.navigation.navigation;

import app.mlite.CollectorRegistry;
import app.mlite.NavigationCollector;
import app.mlite.ReportBuilder;
import app.mlite.ReportType;

/** Records a navigation: the label is kept and written as the navigation collector's critical report. */
public final class NavigationCrashReportHandler$1 implements Runnable {
    public final CollectorRegistry registry;
    public final String label;

    public NavigationCrashReportHandler$1(CollectorRegistry registry, String label) {
        this.registry = registry;
        this.label = label;
    }

    @Override
    public void run() {
        // Each run overwrites the label, so the collector keeps only the latest one.
        NavigationCollector.getInstance().mLabel = label;
        ReportBuilder report = new ReportBuilder();
        report.put("navigation_module", label);
        registry.collectorManager.report(registry, ReportType.CRITICAL_REPORT, report);
    }
}
