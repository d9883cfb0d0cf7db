package app.mlite;

import java.util.HashMap;
import java.util.Map;

/**
 * Presence received for people whose contact row is being fetched; it is written once their row
 * exists. Guarded by the class lock.
 */
public final class PresenceFetchQueue {
    public static final Map<String, PresenceInfo> pending = new HashMap<>();

    private PresenceFetchQueue() {
    }
}
