/*
 * Adds three session fields to an error report, each read from the providers of the state's
 * current Lacrima config.
 */
package app.mlite;

/** Adds the session's id and process names, from the Lacrima config, to reports. */
public final class SessionCallbacks implements ReportDataSource {
    public final ErrorReportingState state;

    public SessionCallbacks(ErrorReportingState state) {
        this.state = state;
    }

    @Override
    public void addTo(ReportBuilder report) {
        LacrimaConfig config = state.config;
        // With no config yet, the report gets none of these keys.
        if (config == null) {
            return;
        }
        // String.valueOf stores a null provider value as the text "null".
        report.put("session_id", String.valueOf(config.sessionIdProvider.get()));
        report.put("app_process_name", String.valueOf(config.processNameProvider.get()));
        report.put("process_name_short", String.valueOf(config.shortProcessNameProvider.get()));
    }
}
