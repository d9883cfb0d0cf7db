package app.mlite;

/**
 * Outgoing messages still marked unsent (queued offline): columns _id, offline_threading_id and
 * the server key of their thread.
 */
public final class SentQueuedQueryProvider implements DaoSource {
    @Override
    public Object[] getWatchedTables() {
        return new Object[]{MessageEntity.class, ThreadsTable.class, "query_sent_queued_messages"};
    }

    @Override
    public Object[] getQueryArgs() {
        return new Object[]{null, new String[]{"_id", "offline_threading_id", "server_thread_key"}, null, null, null,
                "SELECT M._id, M.offline_threading_id, T.server_thread_key FROM messages AS M"
                        + " LEFT JOIN threads AS T ON T.thread_key = M.thread_key WHERE M.is_unsent = 1",
                new String[0]};
    }
}
