package app.mlite;

/** The app's diagnostic data for error reports. */
public final class MLiteDiagnosticData extends ErrorReportingDiagnosticData {
}
