package app.mlite;

/** Marks a report as written by a sampled session. */
public final class SampledReportCollector implements ReportDataSource {
    @Override
    public void addTo(ReportBuilder report) {
        report.put("sampled_session", "true");
    }
}
