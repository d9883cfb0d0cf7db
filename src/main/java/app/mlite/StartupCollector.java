/*
 * Startup collector whose start builds one report carrying the session id and sends it through the
 * manager twice, first as a critical report and then as a large one; it supplies no extra data.
 */
package app.mlite;

public final class StartupCollector implements Collector {
  public final CollectorManager collectorManager;
  public final ReportFileSet sessionState;

  public StartupCollector(ReportFileSet sessionState, CollectorManager dispatcher) {
    this.sessionState = sessionState;
    collectorManager = dispatcher;
  }

  @Override
  public final SessionEventType getType() {
    return SessionEventType.STARTUP;
  }

  @Override
  public final void start() {
    ReportBuilder reportBuilder = new ReportBuilder();
    reportBuilder.put("asl_session_id", sessionState.sessionId);
    CollectorManager collectorManager = this.collectorManager;
    // Both calls get the same builder, so the critical and large reports carry the same session id
    // entry.
    collectorManager.report(this, ReportType.CRITICAL_REPORT, reportBuilder);
    collectorManager.report(this, ReportType.LARGE_REPORT, reportBuilder);
  }

  @Override
  public final Clock2 getExtraData() {
    return null;
  }
}
