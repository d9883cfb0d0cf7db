package app.mlite;

import android.content.ContentValues;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

/**
 * A server action queued as a graphql_queries row under its tag (the unique key, "query_name:id")
 * and sent by GraphQLQueryCallable, one at a time; the reply reaches the database through
 * ResnapshotFetcher. A request queued under a tag can be cancelled by that tag.
 */
public final class GraphQLRequest {
    private static final Map<String, GraphQLQueryCallable> SENT = new HashMap<>();
    private static final ExecutorService QUEUE = BackgroundExecutor.create("graphql-queue");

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
        String uniqueKey = tag != null ? tag : name;
        ContentValues row = new ContentValues();
        row.put("uuid", UUID.randomUUID().toString());
        row.put("unique_key", uniqueKey);
        row.put("query_name", new ProcessName(uniqueKey).baseName);
        row.put("query_id", String.valueOf(type));
        row.put("query_params", GraphRequestBuilder.encode(params));
        row.put("time_created_ms", System.currentTimeMillis());
        Database database = DatabaseHolder.database;
        long rowId = database.getWritableDatabase().insert("graphql_queries", null, row);
        GraphQLQueryCallable query = new GraphQLQueryCallable(rowId, database, new RequestFactory(GraphRequestFactory.getInstance()));
        if (tag != null) {
            synchronized (SENT) {
                SENT.put(tag, query);
            }
        }
        QUEUE.execute(new FutureTask<Object>(query));
    }

    /** Sends the request in the background (see execute). */
    public void schedule() {
        execute();
    }

    /** Cancels the request queued under the tag: it is not sent, or its reply is dropped. */
    public static void cancelByTag(String tag) {
        GraphQLQueryCallable query;
        synchronized (SENT) {
            query = SENT.remove(tag);
        }
        if (query != null) {
            synchronized (query) {
                query.mCancelled = true;
                if (query.mRequestHandle != null) {
                    query.mRequestHandle.mCancelled = true;
                }
            }
            query.mCompletedCondition.open();
        }
    }
}
