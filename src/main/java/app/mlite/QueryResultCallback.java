package app.mlite;

/**
 * Single-method callback that receives a Collector and its ReportType.
 */
public interface QueryResultCallback {
    void onResult(Collector collector, ReportType reportType);
}
