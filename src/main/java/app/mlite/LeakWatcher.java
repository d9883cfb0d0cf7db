package app.mlite;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The activities and fragments that are gone (destroyed, stopped), by key, held weakly: one still
 * reachable after a garbage collection is leaked.
 */
public final class LeakWatcher {
    public final Map<String, WeakReference<Object>> watcher = new HashMap<>();
}
