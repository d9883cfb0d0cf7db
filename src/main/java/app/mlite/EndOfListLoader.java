/*
 * Starts loading more rows when a list cursor nears its end, at most once for each distinct last
 * index. A loader that is a ThreadAgent fetches older messages for the cursor's last row. Any
 * other loader is treated as a thread list and queues a fetch of more threads on the mailbox's
 * callback handler. The cursor is moved to its last row to read values and then moved back, so
 * callers see its position unchanged.
 */
package app.mlite;

import com.ralteria.mlite.threadview.view.MessageListAgent$6$1;

public abstract class EndOfListLoader {
    /**
     * The last index for which a load was started; -1 means none yet. It blocks repeat requests
     * until the row count grows.
     */
    public int lastRequestedIndex = -1;

    public final void checkLoadMore(RowView cursor2) {
        int currentPosition = cursor2.getPosition();
        int lastIndex = cursor2.getCount() - 1;

        // With 50 rows and no earlier request, the threshold is max(0, 39) = 39. After the request
        // it becomes max(50, 39) = 50, which no position can reach until more rows arrive.
        if (currentPosition >= Math.max(this.lastRequestedIndex + 1, lastIndex - 10)) {
            cursor2.moveToPosition(lastIndex);
            if (this instanceof ThreadAgent) {
                ThreadAgent threadAgent = (ThreadAgent) this;
                ThreadCursor threadCursor = (ThreadCursor) cursor2;
                int current = threadCursor.getPosition();
                long maxThreadTimestamp = threadCursor.getLastActivity();

                // An unlimited fetch limit fetches at once on the calling thread; otherwise the
                // fetch is posted to the background executor.
                if (threadAgent.config.fetchLimit == Integer.MAX_VALUE) {
                    ThreadAgent.fetchOlderMessages(threadAgent, current, maxThreadTimestamp);
                } else {
                    BackgroundExecutor.execute(new MessageListAgent$6$1(threadAgent, current, maxThreadTimestamp));
                }
            } else {
                // Any loader that is not a ThreadAgent must be given a ThreadListQueryCursor, or
                // this cast throws.
                ThreadListQueryCursor threadListCursor = (ThreadListQueryCursor) cursor2;
                int current1 = threadListCursor.getPosition();
                Logger.logDebugWithArg("ThreadListRecyclerViewAgent", "Reached end of list: fetching more threads before timestamp %d", Long.valueOf(threadListCursor.getMuteExpireMs()));
                AnalyticsEvent analyticsEvent = AnalyticsFactory.create(ThreadListEvents.LOAD_MORE.eventName);
                if (analyticsEvent.isEnabled()) {
                    analyticsEvent.put("current_position", current1);
                    analyticsEvent.log();
                }
                Initializer.ensureInitialized();
                MailboxCore mailboxCore = MailboxCoreHolder.getInstance();
                Integer mThreadsCount = -1;
                MailboxOperation mailboxOperation = (MailboxOperation) mailboxCore;
                FutureResult futureResult = new FutureResult(mailboxOperation.callbackHandler);
                mailboxOperation.callbackHandler.submit(new FetchMoreThreadsTask(mailboxCore, futureResult, mThreadsCount));
            }
            // Restores the caller's position before recording the request.
            cursor2.moveToPosition(currentPosition);
            this.lastRequestedIndex = lastIndex;
        }
    }
}
