package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/** The values of the batch being gathered; a value added again under the same key replaces the old one. */
public final class ValueBuffer {
    private final Map<ValueKey, Object> values = new LinkedHashMap<>();

    public void put(ValueKey key, Object value) {
        values.put(key, value);
    }

    public ValueSnapshot snapshot() {
        return new ValueSnapshot(new LinkedHashMap<>(values));
    }
}
