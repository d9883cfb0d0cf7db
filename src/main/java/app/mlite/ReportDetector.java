package app.mlite;

import java.util.List;

/**
 * A collector that writes reports of one kind into the current session, filled in by the data
 * sources registered with it for each report type.
 */
public abstract class ReportDetector implements Collector {
    public final ReportFileSet files;
    public final CollectorManager collectorManager;
    /** The data sources registered with this collector; set when it is made. */
    public ReportTypeRegistry sources;

    protected ReportDetector(ReportFileSet files, CollectorManager collectorManager) {
        this.files = files;
        this.collectorManager = collectorManager;
    }

    /** Fills the report from the sources of the type and writes it into the session. */
    public void write(ReportType type, ReportBuilder report) {
        report.put("asl_session_id", files.sessionId);
        report.put("report_time_ms", Long.toString(System.currentTimeMillis()));
        List<Object> list = sources == null ? null : sources.sources.get(type);
        if (list != null) {
            for (Object source : list) {
                if (source instanceof ReportDataSource) {
                    try {
                        ((ReportDataSource) source).addTo(report);
                    } catch (RuntimeException e) {
                        // One failing source must not cost the whole report.
                        report.put("source_error_" + source.getClass().getSimpleName(), e.toString());
                    }
                }
            }
        }
        collectorManager.report(this, type, report);
    }

    @Override
    public Clock2 getExtraData() {
        return null;
    }
}
