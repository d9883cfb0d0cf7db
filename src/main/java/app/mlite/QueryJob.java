/*
 * Immutable holder of one stored query's row values, passed around as a unit; every field is final
 * and set once by the constructor in parameter order.
 */
package app.mlite;

/** One stored GraphQL query (a row of graphql_queries) as it is sent. */
public final class QueryJob {
    public final long mId;
    public final String mUuid;
    public final String mQueryName;
    public final String mQueryId;
    public final String mFlatBufferId;
    public final String mQueryParams;
    public final String mUniqueKey;
    /**
     * Copied as given; this class neither counts nor limits retries.
     */
    public final int mRetryCount;
    public final long mTimeCreatedMs;

    public QueryJob(long id, String uuid, String queryName, String queryId, String flatBufferId, String queryParams,
            String uniqueKey, int retryCount, long timeCreatedMs) {
        mId = id;
        mUuid = uuid;
        mQueryName = queryName;
        mQueryId = queryId;
        mFlatBufferId = flatBufferId;
        mQueryParams = queryParams;
        mUniqueKey = uniqueKey;
        mRetryCount = retryCount;
        mTimeCreatedMs = timeCreatedMs;
    }
}
