package app.mlite;

/** The diagnostic data that error reports carry; the app sets its own instance once. */
public abstract class ErrorReportingDiagnosticData {
    public static ErrorReportingDiagnosticData instance;
}
