package app.mlite;

import java.util.Collections;
import java.util.Map;

/** A finished batch of values, in the order they were added; it no longer changes. */
public final class ValueSnapshot {
    public final Map<ValueKey, Object> values;

    public ValueSnapshot(Map<ValueKey, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }
}
