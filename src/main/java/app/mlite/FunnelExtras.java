/*
 * Chained puts build the values; FunnelLogger appends the map's text to the step.
 */
package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values recorded with one step of a funnel. */
public final class FunnelExtras {
    /**
     * Insertion order is kept in the logged text; a repeated key keeps its place but takes the new
     * value.
     */
    public final Map<String, Object> values = new LinkedHashMap<>();

    public FunnelExtras putInt(String key, int value) {
        this.values.put(key, value);
        return this;
    }

    public FunnelExtras putString(String key, String value) {
        this.values.put(key, value);
        return this;
    }
}
