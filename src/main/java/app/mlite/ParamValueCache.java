package app.mlite;

import java.util.HashMap;

/**
 * The experiment parameter values of one session, by parameter id.
 */
public final class ParamValueCache {
    private final HashMap<Long, String> values;

    public ParamValueCache(int capacity) {
        this.values = new HashMap<>(Math.min(capacity, 1024));
    }

    public synchronized String get(long param) {
        return values.get(param);
    }

    public synchronized void put(long param, String value) {
        values.put(param, value);
    }
}
