package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named parameters of a request or an analytics event: values, nested parameter groups and
 * arrays, kept in insertion order.
 */
public final class QueryParams {
    public final Map<String, Object> values;
    /**
     * The encoder and raw flag that a caller asked for the group; nothing reads them yet (the
     * request sends a nested group as JSON through GraphRequestBuilder.encode either way).
     */
    public JsonEncoder mEncoder;
    public boolean mIsRaw = true;

    public QueryParams() {
        this(new LinkedHashMap<>());
    }

    public QueryParams(Map<String, Object> values) {
        this.values = values;
    }

    public static void put(QueryParams params, String key, Object value) {
        params.values.put(key, value);
    }

    /** Puts the value into a request's parameter map. */
    public static void put(Map<String, Object> params, String key, Object value) {
        params.put(key, value);
    }

    /** A group of parameters under the key. */
    public QueryParams nested(String key) {
        QueryParams nested = new QueryParams();
        values.put(key, nested.values);
        return nested;
    }

    /** The group under the key, made when there is none. */
    @SuppressWarnings("unchecked")
    public QueryParams getOrAdd(String key) {
        Object group = values.get(key);
        return group instanceof Map ? new QueryParams((Map<String, Object>) group) : nested(key);
    }

    /** Empties the group once it is sent. */
    public void close() {
        values.clear();
    }

    /** An array under the key, filled through ArrayBuilder.append. */
    public ArrayBuilder startArray(String key) {
        ArrayBuilder array = new ArrayBuilder();
        values.put(key, array.items);
        return array;
    }
}
