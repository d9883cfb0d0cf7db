/*
 * Runs one stored GraphQL query as a Callable. call() loads the graphql_queries row with the given
 * id into a QueryJob, builds a GET request to the graph host's graphql path through the
 * RequestFactory, starts it with a DirectGraphQLCallback, and then blocks until
 * mCompletedCondition opens. mCancelled, mFailed and mRequestHandle are read and written under
 * this object's lock. logQueryCompletion reports a finished QueryJob to the error log and to
 * analytics events.
 */
package app.mlite;

import android.database.Cursor;
import android.os.ConditionVariable;

import java.util.concurrent.Callable;

public final class GraphQLQueryCallable implements Callable {
    /**
     * Starts closed, so block() in call() waits until some other code opens it; call() itself
     * never opens it.
     */
    public final ConditionVariable mCompletedCondition = new ConditionVariable(false);
    public final long mQueryRowId;
    public final Database mDatabase;
    public final RequestFactory mRequestFactory;
    /**
     * Stays null until execute() returns a handle and no cancellation has been seen by then.
     */
    public RequestHandle mRequestHandle = null;
    public boolean mCancelled = false;
    public boolean mFailed = false;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        boolean z;
        QueryJob queryJob = null;
        // Looks up a single row by primary key; the id is passed as a selection argument, not
        // built into the SQL.
        Cursor cursorQuery = this.mDatabase.getSqliteDatabase().query("graphql_queries", null, "_id=?", new String[]{Long.toString(this.mQueryRowId)}, null, null, null);
        try {
            if (cursorQuery.moveToFirst()) {
                int idIndex = cursorQuery.getColumnIndexOrThrow("_id");
                int uuidIndex = cursorQuery.getColumnIndexOrThrow("uuid");
                int uniqueKeyIndex = cursorQuery.getColumnIndexOrThrow("unique_key");
                int queryNameIndex = cursorQuery.getColumnIndexOrThrow("query_name");
                int queryIdIndex = cursorQuery.getColumnIndexOrThrow("query_id");
                int flatBufferIdIndex = cursorQuery.getColumnIndexOrThrow("flat_buffer_id");
                int queryParamsIndex = cursorQuery.getColumnIndexOrThrow("query_params");
                int timeCreatedIndex = cursorQuery.getColumnIndexOrThrow("time_created_ms");
                int retryCountIndex = cursorQuery.getColumnIndexOrThrow("retry_count");
                long id = cursorQuery.getLong(idIndex);
                String uuid = cursorQuery.getString(uuidIndex);
                String queryName = cursorQuery.getString(queryNameIndex);
                String queryId = cursorQuery.getString(queryIdIndex);
                String flatBufferId = cursorQuery.getString(flatBufferIdIndex);
                String queryParams = cursorQuery.getString(queryParamsIndex);
                String uniqueKey = cursorQuery.getString(uniqueKeyIndex);
                int retryCount = cursorQuery.getInt(retryCountIndex);
                // The creation time is read last and passed as the final constructor argument;
                // logQueryCompletion later measures totalDuration from it.
                queryJob = new QueryJob(id, uuid, queryName, queryId, flatBufferId, queryParams, uniqueKey, retryCount, cursorQuery.getLong(timeCreatedIndex));
            }
        } catch (Throwable th) {
            // Closes the cursor on any failure and ignores errors from close(), so the original
            // throwable is the one rethrown.
            if (cursorQuery != null) {
                try {
                    cursorQuery.close();
                } catch (Throwable unused) {
                }
            }
            throw th;
        }
        // Normal path: the cursor is closed before any network work starts.
        cursorQuery.close();
        if (queryJob == null) {
            // A missing row, for example one already deleted, counts as success and sends no
            // request.
            return true;
        }
        RequestFactory requestFactory = this.mRequestFactory;
        String queryName = queryJob.mQueryName;
        String queryId = queryJob.mQueryId;
        String flatBufferId = queryJob.mFlatBufferId;
        String queryParams = queryJob.mQueryParams;
        GraphRequestBuilder graphRequestBuilder = requestFactory.mBuilderProvider.create(queryName);
        // With no stored params the builder gets no query_params entry at all; otherwise the saved
        // text is deserialized into that entry, which is then set to be JSON-encoded rather than
        // sent raw.
        if (queryParams != null) {
            QueryParams queryParamsEntry = graphRequestBuilder.mParams.getOrAdd("query_params");
            ParamSerializer.deserializeInto(queryParams, queryParamsEntry);
            JsonEncoder jsonEncoder = JsonEncoder.getInstance();
            AppInitializer.checkNotNull(jsonEncoder, "encoder cannot be null!");
            queryParamsEntry.mEncoder = jsonEncoder;
            queryParamsEntry.mIsRaw = false;
        }
        // Fixed request shape: HTTP GET on the graph host at path graphql, with the ids and name
        // as plain parameters.
        graphRequestBuilder.mHttpMethod = "get";
        graphRequestBuilder.mHostPrefix = "graph";
        graphRequestBuilder.mPath = "graphql";
        graphRequestBuilder.addParameter("query_id", queryId);
        graphRequestBuilder.addParameter("query_name", queryName);
        graphRequestBuilder.addParameter("flat_buffer_idl", flatBufferId);
        graphRequestBuilder.addParameter("oss_response_format", "true");
        boolean cancelled;
        // The cancel flag is read under the lock; if it is already set, no request is built or
        // sent.
        synchronized (this) {
            cancelled = this.mCancelled;
        }
        if (!cancelled) {
            long startTimeMs = System.currentTimeMillis();
            // startTimeMs is taken just before execute() and handed to the callback with the job.
            graphRequestBuilder.setCallback(new DirectGraphQLCallback(this, queryJob, startTimeMs));
            RequestHandle requestHandle = graphRequestBuilder.execute();
            // Checked again after execute(), because cancellation can arrive while the request is
            // being started; in that case the new handle is flagged cancelled instead of being
            // stored.
            synchronized (this) {
                if (this.mCancelled) {
                    requestHandle.mCancelled = true;
                } else {
                    this.mRequestHandle = requestHandle;
                }
            }
        }
        // Wait until the request callback signals completion.
        this.mCompletedCondition.block();
        synchronized (this) {
            // Result rule: cancelled gives true; otherwise true only when mFailed is false. For
            // example, cancelled with mFailed true still returns true.
            z = this.mCancelled || !this.mFailed;
        }
        return z;
    }

    public GraphQLQueryCallable(long queryRowId, Database database, RequestFactory requestFactory) {
        this.mQueryRowId = queryRowId;
        this.mDatabase = database;
        this.mRequestFactory = requestFactory;
    }

    /**
     * A null exc means success. Two spans are derived: duration = endTimeMs - startTimeMs and
     * totalDuration = endTimeMs - timeCreatedMs; with created 1000, start 5000, end 5300 they are
     * 300 and 4300.
     */
    public static void logQueryCompletion(QueryJob queryJob, long startTimeMs, long endTimeMs, Exception exc) {
        if (exc != null) {
            Logger.errorFormat("GraphQLQueryCallable", exc, "GraphQL query failed: id %d; name: %s; key: %s", Long.valueOf(queryJob.mId), queryJob.mQueryName, queryJob.mUniqueKey);
        }
        String uuid = queryJob.mUuid;
        String queryName = queryJob.mQueryName;
        String uniqueKey = queryJob.mUniqueKey;
        long timeCreatedMs = queryJob.mTimeCreatedMs;
        long totalDuration = endTimeMs - timeCreatedMs;
        long duration = endTimeMs - startTimeMs;
        int retryCount = queryJob.mRetryCount;
        AnalyticsEvent2 completedEvent = AnalyticsLoggerFactory.create(QueryEvent.QUERY_COMPLETED);
        // Each event is filled and logged only if it is enabled; the completed event is built on
        // every call.
        if (completedEvent.isEnabled()) {
            completedEvent.addString("uuid", uuid);
            completedEvent.addString("query_name", queryName);
            completedEvent.addString("unique_key", uniqueKey);
            completedEvent.addLong("duration", duration);
            completedEvent.addBoolean("is_successful", exc == null);
            if (exc != null) {
                // On failure, the exception's class name and message are attached to the completed
                // event.
                completedEvent.addString("error_type", exc.getClass().getName());
                completedEvent.addString("error_msg", exc.getMessage());
            }
            completedEvent.log();
        }
        if (exc != null) {
            // Failures also emit a second event that carries the span since creation and the
            // stored retry count instead of the request time.
            AnalyticsEvent2 failedEvent = AnalyticsLoggerFactory.create(QueryEvent.QUERY_FAILED);
            if (failedEvent.isEnabled()) {
                failedEvent.addString("uuid", uuid);
                failedEvent.addString("query_name", queryName);
                failedEvent.addString("unique_key", uniqueKey);
                failedEvent.addLong("duration", totalDuration);
                failedEvent.addLong("retry_count", retryCount);
                failedEvent.log();
            }
        }
    }
}
