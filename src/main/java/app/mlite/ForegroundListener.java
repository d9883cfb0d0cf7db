package app.mlite;

// Listener holding a reference to the AppStateLoggerCore that created it.
public final class ForegroundListener implements AppStateListener {
  /**
   * Set once in the constructor; the core builds this listener from a field initializer, so the
   * core may not be fully constructed yet.
   */
  public final AppStateLoggerCore appState;

  public ForegroundListener(final AppStateLoggerCore core) {
    this.appState = core;
  }
}
