package app.mlite;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** The latest presence known of each person, as thread rows show it; updated on its own executor. */
public final class PresenceFetchController {
    public static final PresenceFetchController INSTANCE = new PresenceFetchController();

    public final Executor executor = BackgroundExecutors.SERIAL;
    public final Map<String, PresenceInfo> latest = new ConcurrentHashMap<>();
}
