package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/** Remembers up to a number of strings, dropping the least recently used. Not thread-safe. */
public final class StringSetCache {
    private final LinkedHashMap<String, String> entries;

    public StringSetCache(int capacity) {
        this.entries = new LinkedHashMap<String, String>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
                return size() > capacity;
            }
        };
    }

    public String get(String key) {
        return this.entries.get(key);
    }

    public void put(String key, String value) {
        this.entries.put(key, value);
    }
}
