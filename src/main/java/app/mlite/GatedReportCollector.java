package app.mlite;

/** Marks a report as written under the gated reporting experiment. */
public final class GatedReportCollector implements ReportDataSource {
    @Override
    public void addTo(ReportBuilder report) {
        report.put("gated_reporting", "true");
    }
}
