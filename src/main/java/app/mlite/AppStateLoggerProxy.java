/*
 * Each accessor logs a not-ready message and returns null, an empty string or false while
 * AppStateLoggerCore.sInstance is null. Otherwise it reads the matching core field or calls the
 * matching static foreground test.
 */
package app.mlite;

// This proxy forwards requests to the AppStateLogger singleton
public final class AppStateLoggerProxy implements AppStateLoggerAccess {

  @Override
  public Endpoint getEndpoint() {
    // sInstance is read once into a local, so the null check and the field read use the same
    // instance.
    final AppStateLoggerCore core = AppStateLoggerCore.sInstance;
    if (core == null) {
      Logger.logMessage("AppStateLoggerCore", "AppStateLogger is not ready yet (getEndpoint)");
      return null;
    }
    return core.appState.endpoint;
  }

  @Override
  public ForegroundTimer getAppStateForegroundTime() {
    synchronized (AppStateLoggerCore.sLock) {
      if (AppStateLoggerCore.sInstance == null) {
        Logger.logMessage("AppStateLoggerCore", "AppStateLogger is not ready yet (getAppStateForegroundTime)");
        return null;
      }
    }
    return AppStateLoggerCore.sInstance.appStateForegroundTime;
  }

  @Override
  public String getSessionId() {
    synchronized (AppStateLoggerCore.sLock) {
      if (AppStateLoggerCore.sInstance == null) {
        Logger.logMessage("AppStateLoggerCore", "AppStateLogger is not ready yet (getSessionId)");
        // Not ready yields an empty string here rather than null.
        return "";
      }
    }
    return AppStateLoggerCore.sInstance.sessionId;
  }

  @Override
  public boolean isAppInForegroundV1() {
    AppStateLoggerCore core = AppStateLoggerCore.sInstance;
    if (core == null) {
      Logger.logMessage("AppStateLoggerCore", "AppStateLogger is not ready yet (isAppInForegroundV1)");
      return false;
    }
    // V1 counts only resumed entities, while V2 below also counts started, created and
    // IN_FOREGROUND states.
    return AppStateLoggerCore.hasResumedActivity(core);
  }

  @Override
  public boolean isAppInForegroundV2() {
    AppStateLoggerCore core = AppStateLoggerCore.sInstance;
    if (core == null) {
      Logger.logMessage("AppStateLoggerCore", "AppStateLogger is not ready yet (isAppInForegroundV2)");
      return false;
    }
    return AppStateLoggerCore.isAnyActivityForeground(core);
  }
}
