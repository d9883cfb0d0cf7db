package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_list": the threads of the inbox, with the
 * thread's row id in column 0.
 */
public final class ThreadListQueryCursor extends CursorRow implements NamedRow {
    @Override
    public String getThreadKey() {
        ensureValid();
        return resultSet.getString(getPosition(), ThreadListRecyclerAdapter.COLUMN_THREAD_KEY);
    }

    @Override
    public String getName() {
        ensureValid();
        return resultSet.getString(getPosition(), ThreadListRecyclerAdapter.COLUMN_THREAD_NAME);
    }

    /** When the thread's mute ends; 0 when it is not muted. */
    public long getMuteExpireMs() {
        ensureValid();
        return resultSet.getLong(getPosition(), ThreadListRecyclerAdapter.COLUMN_MUTE_EXPIRE_TIME);
    }

    public ThreadListQueryCursor(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public long getRowId() {
        ensureValid();
        return resultSet.getLong(getPosition(), 0);
    }
}
