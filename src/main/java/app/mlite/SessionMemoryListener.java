package app.mlite;

import java.util.UUID;

/** Logs the memory use at each navigation, tagged with this process's memory session. */
public final class SessionMemoryListener extends MemoryEventListener {
    public final String sessionId = UUID.randomUUID().toString();

    public SessionMemoryListener(MemoryListenerConfig config) {
        super(config);
    }

    public String getSessionId() {
        return sessionId;
    }
}
