package app.mlite;

/** Read access to the app-state logger's current state. */
public interface AppStateLoggerAccess {
    Endpoint getEndpoint();

    ForegroundTimer getAppStateForegroundTime();

    String getSessionId();

    boolean isAppInForegroundV1();

    boolean isAppInForegroundV2();
}
