package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values logged with one funnel step (guarded by this object).
 */
public final class EventData {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public synchronized EventData putString(String key, String value) {
        values.put(key, value);
        return this;
    }

    public synchronized EventData putInt(String key, int value) {
        values.put(key, value);
        return this;
    }
}
