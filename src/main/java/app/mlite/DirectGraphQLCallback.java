/*
 * Completes one stored `graphql_queries` row for a GraphQLQueryCallable queue. A failure keeps the
 * row and raises its retry_count. A response on an uncancelled queue is buffered and the row is
 * deleted; if a row was removed and the queue is still uncancelled, ResnapshotFetcher processes
 * the body inside a transaction that is begun with retries. The cancel and failure flags are read
 * or written under the queue's monitor, and both callbacks open mCompletedCondition so that
 * waiters on the queue can proceed.
 */
package app.mlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabaseLockedException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Callback that receives the GraphQL response for a query stored in `graphql_queries` and
 * processes it.
 */
public final class DirectGraphQLCallback implements HttpCallback {

    /**
     * Owns the database, the cancel and failure flags and the completion condition that this
     * callback shares.
     */
    public final GraphQLQueryCallable queue;

    /**
     * The row being completed: mId selects it, and mRetryCount is the base for the increment on
     * failure.
     */
    public final QueryJob task;

    public final long enqueueTimeMillis;

    public DirectGraphQLCallback(
        GraphQLQueryCallable directGraphQLQueue,
        QueryJob graphQLQueryTask,
        long enqueueTimeMillis
    ) {
        queue = directGraphQLQueue;
        task = graphQLQueryTask;
        this.enqueueTimeMillis = enqueueTimeMillis;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        final GraphQLQueryCallable q = this.queue;
        final QueryJob t = this.task;
        final long queued = this.enqueueTimeMillis;
        final long end = System.currentTimeMillis();
        synchronized (q) {
            // Marked under the queue's lock so other threads reading mFailed see the change.
            q.mFailed = true;
        }
        ContentValues values = new ContentValues(1);
        // Written as the in-memory count plus one, so a task with mRetryCount 2 stores 3; if the
        // row no longer exists, the update changes nothing.
        values.put("retry_count", t.mRetryCount + 1);
        q.mDatabase.getWritableDatabase().update(
            "graphql_queries",
            values,
            "_id=?",
            new String[] { Long.toString(t.mId) }
        );

        GraphQLQueryCallable.logQueryCompletion(t, queued, end, e);
        // Opened after the update and the log, so a waiter released here already finds the new
        // retry_count.
        q.mCompletedCondition.open();
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws IOException {
        try {
            GraphQLQueryCallable q = this.queue;
            QueryJob t = this.task;
            long queued = this.enqueueTimeMillis;
            boolean cancelled;
            synchronized (q) {
                // A cancelled queue skips buffering, deletion and processing, but it still opens
                // the completion condition below.
                cancelled = q.mCancelled;
            }
            if (!cancelled) {
                InputStream is = response.getStream();
                ByteArrayOutputStream os = new ByteArrayOutputStream();

                // buffer response stream to ByteBuffer
                byte[] buf = ByteArrayPool.acquire();
                ByteBuffer byteBuffer;
                try {
                    int read;
                    while ((read = is.read(buf)) != -1) {
                        os.write(buf, 0, read);
                    }
                    byteBuffer = ByteBuffer.wrap(os.toByteArray());
                } finally {
                    ByteArrayPool.release(buf);
                }

                // delete corresponding row before processing the GraphQL response
                long end = System.currentTimeMillis();
                // The row is deleted before processing, so it is gone whether or not processing
                // succeeds, and a processing error does not make the query run again; deleted is 0
                // if the row was already gone, and then nothing is processed.
                int deleted = q.mDatabase.getWritableDatabase().delete(
                    "graphql_queries",
                    "_id = ?",
                    new String[] { Long.toString(t.mId) }
                );
                if (deleted > 0) {
                    boolean cancelledAfterDelete;
                    // Checked again because the queue may have been cancelled while the body was
                    // read and the row deleted.
                    synchronized (q) {
                        cancelledAfterDelete = q.mCancelled;
                    }
                    if (!cancelledAfterDelete) {
                        ResnapshotFetcher fetcher = ResnapshotFetcher.INSTANCE;
                        String uniqueKey = t.mUniqueKey;
                        DatabaseSessionFactory transactionFactory = fetcher.store;
                        int attempt = 0;
                        DatabaseSession transaction;
                        // retry beginning the transaction while the database is locked
                        beginLoop:
                        while (true) {
                            SQLiteDatabaseLockedException lockError;
                            try {
                                transaction = DatabaseSessionFactory.begin(transactionFactory);
                                break;
                            } catch (SQLiteDatabaseLockedException e) {
                                lockError = e;
                            }
                            while (true) {
                                Logger.error(
                                    "DirectTransactionExecutor",
                                    StringFormatter.concat("beginTransactionWithRetry failed, attempt ", attempt),
                                    lockError);
                                // Failures are logged as attempt 0 to 4, so begin is tried at most
                                // five times, one second apart; the fifth failure rethrows the
                                // last lock error to the outer catch.
                                if (++attempt >= 5) {
                                    throw lockError;
                                }
                                if (attempt <= 0) {
                                    continue beginLoop;
                                }
                                try {
                                    try {
                                        Thread.sleep(1000L);
                                        continue beginLoop;
                                    } catch (InterruptedException e) {
                                        // With the interrupt flag restored, each later sleep
                                        // throws at once, so the remaining attempts are logged and
                                        // used up without another begin call.
                                        Thread.currentThread().interrupt();
                                        throw lockError;
                                    }
                                } catch (SQLiteDatabaseLockedException e) {
                                    // an interrupted wait counts as another failed attempt
                                    lockError = e;
                                }
                            }
                        }
                        try {
                            ResnapshotFetcher.onGraphQLResponse(55, byteBuffer, transaction, uniqueKey, false);
                            // Reached only when processing returns normally; either caught
                            // exception is logged and swallowed, which leaves the transaction
                            // unmarked, and the query still counts as completed.
                            transaction.setSuccessful();
                        } catch (UnexpectedResponseException e) {
                            Logger.formattedError(
                                "DirectGraphQLCallback",
                                e,
                                "Unexpected response processing procedure=%s: uniqueKey=%s",
                                55,
                                uniqueKey);
                        } catch (RuntimeException e) {
                            Logger.formattedError(
                                "DirectGraphQLCallback",
                                e,
                                "Translation error while processing DirectGraphQLCallback: uniqueKey=%s",
                                uniqueKey);
                        } finally {
                            transaction.end();
                        }
                    }
                }
                // Logged with no error even when processing failed or no row was deleted; end was
                // taken before the delete.
                GraphQLQueryCallable.logQueryCompletion(t, queued, end, null);
            }

            // Reached on every path that does not throw, including a cancelled one, so waiters on
            // completion are released. An IOException goes to onFailure, which opens it.
            q.mCompletedCondition.open();
        } catch (RuntimeException | Error e) {
            // No onFailure follows these (e.g. the lock error after five attempts), so the
            // waiters are released here.
            this.queue.mCompletedCondition.open();
            throw e;
        } finally {
            // Runs on every path, including a cancelled one where the body was never read.
            StreamUtils2.closeQuietly(response.getStream());
        }
    }
}
