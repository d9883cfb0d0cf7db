package app.mlite;

/** Makes report ids from the session id and the report counter of the settings. */
public final class ReportSettingsHolder implements ReportIdProvider {
    public final ReportSettings settings;

    public ReportSettingsHolder(ReportSettings settings) {
        this.settings = settings;
    }

    @Override
    public String newReportId(String sessionId) {
        return sessionId + "_" + settings.nextReportNumber();
    }
}
