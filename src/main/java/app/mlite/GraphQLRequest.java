package app.mlite;

import java.util.HashMap;
import java.util.Map;

/**
 * A server action sent to the graph endpoint ("graphql" with the action's name, type and
 * parameters). A request sent under a tag can be cancelled by that tag until it runs.
 */
public final class GraphQLRequest {
    private static final Map<String, RequestHandle> SENT = new HashMap<>();

    public final String name;
    public final int type;
    public final Map<String, Object> params;
    public final String tag;

    public GraphQLRequest(String name, int type, Map<String, Object> params, String tag) {
        this.name = name;
        this.type = type;
        this.params = params;
        this.tag = tag;
    }

    public void execute() {
        GraphRequestBuilder builder = new GraphRequestBuilder(name);
        builder.mPath = "graphql";
        builder.addParameter("query_name", name);
        builder.addParameter("action_type", type);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.addParameter(param.getKey(), param.getValue());
        }
        RequestHandle handle = builder.execute();
        if (tag != null) {
            synchronized (SENT) {
                SENT.put(tag, handle);
            }
        }
    }

    /** Sends the request in the background (see execute). */
    public void schedule() {
        execute();
    }

    /** Cancels the request sent under the tag, if it has not run yet. */
    public static void cancelByTag(String tag) {
        RequestHandle handle;
        synchronized (SENT) {
            handle = SENT.remove(tag);
        }
        if (handle != null) {
            handle.mCancelled = true;
        }
    }
}
