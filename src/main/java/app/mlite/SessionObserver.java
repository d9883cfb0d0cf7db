package app.mlite;

/** Hears when an error reporting session starts, and keeps the current one. */
public final class SessionObserver {
    public volatile SessionManager current;

    public void onSessionStarted(SessionManager sessionManager) {
        current = sessionManager;
        Logger.logDebugTagged("lacrima", "Session " + sessionManager.sessionId + " started in "
                + sessionManager.processName + "; " + sessionManager.previousSessions.size()
                + " earlier session(s) on disk");
    }
}
