package app.mlite;

import java.util.HashMap;

/**
 * A hash map keyed by strings.
 */
public final class StringMap<V> extends HashMap<String, V> {
    public StringMap() {
    }

    public StringMap(int capacity) {
        super(capacity);
    }
}
