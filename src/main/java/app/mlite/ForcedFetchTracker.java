package app.mlite;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The forced fetches that are running, by id, with the time each started. */
public final class ForcedFetchTracker {
    public static final Map<String, Long> pending = new ConcurrentHashMap<>();

    private ForcedFetchTracker() {
    }
}
