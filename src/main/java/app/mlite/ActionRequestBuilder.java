package app.mlite;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a server action request: its numeric type, its name, its parameters and the tag under
 * which a sent request can be cancelled.
 */
public abstract class ActionRequestBuilder {
    public final int type;
    public String name;
    public String tag;
    /** The key under which requests for the same data share one answer; the tag when none is set. */
    public String cacheKey;
    public final Map<String, Object> params = new LinkedHashMap<>();

    protected ActionRequestBuilder(int type) {
        this.type = type;
    }

    public void putString(String key, String value) {
        params.put(key, value);
    }

    public void putLong(String key, long value) {
        params.put(key, value);
    }

    public void putStringArray(String key, String[] values) {
        params.put(key, Arrays.asList(values));
    }

    /** The name the request is sent under. */
    public String requestName() {
        return name;
    }

    /** The graph request of the action, sent by its execute(). */
    public GraphQLRequest build() {
        return new GraphQLRequest(requestName(), type, params, tag != null ? tag : cacheKey);
    }
}
