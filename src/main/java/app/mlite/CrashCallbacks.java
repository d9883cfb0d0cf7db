package app.mlite;

/** Adds who the report is about (user id, device id, employee flag) to reports. */
public final class CrashCallbacks implements ReportDataSource {
    public final ErrorReportingState state;

    public CrashCallbacks(ErrorReportingState state) {
        this.state = state;
    }

    @Override
    public void addTo(ReportBuilder report) {
        LacrimaConfig config = state.config;
        if (config == null) {
            return;
        }
        report.put("uid", String.valueOf(config.userIdProvider.get()));
        report.put("device_id", String.valueOf(config.deviceIdProvider.get()));
        report.put("is_employee", String.valueOf(config.employeeProvider.get()));
    }
}
