package app.mlite;

/** Adds its fields to an error report that is being written. */
public interface ReportDataSource {
    void addTo(ReportBuilder report);
}
