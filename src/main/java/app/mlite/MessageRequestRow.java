/*
 * Reads one thread row of a CQLResultSet at the cursor's current position, each getter going to a
 * fixed column index. Every read first calls ensureOpen and then string or number. number turns a
 * null cell into 0, so flag reads a null cell as false. The other getters (isMuted, isRead,
 * getUnreadCount, isActive) are built on those reads.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * A thread row of the message request queries (android_mlite_message_requests_pending_query and
 * _other_query), whose columns are those of the thread list; the thread list's rows are read as
 * these too.
 */
public final class MessageRequestRow extends CursorRow implements TimedRow {
    public MessageRequestRow(CQLResultSet resultSet) {
        super(resultSet);
    }

    private String string(int column) {
        ensureOpen();
        return resultSet.getString(getPosition(), column);
    }

    private long number(int column) {
        ensureOpen();
        // A null cell reads as 0, so a missing timestamp gives 0 and a missing flag gives false.
        return resultSet.isNull(getPosition(), column) ? 0L : resultSet.getLong(getPosition(), column);
    }

    private boolean flag(int column) {
        return number(column) != 0L;
    }

    @Override
    public long getRowId() {
        return number(0);
    }

    @Override
    public String getThreadKey() {
        return string(1);
    }

    @Override
    public int getFolderId() {
        return (int) number(3);
    }

    @Override
    public String getThreadName() {
        return string(4);
    }

    @Override
    public String getThreadPictureUrl() {
        return string(6);
    }

    @Override
    public boolean isCustomPicture() {
        return flag(7);
    }

    @Override
    public boolean isRoundPicture() {
        return flag(8);
    }

    @Override
    public String getSnippet() {
        return string(9);
    }

    @Override
    public long getTimestampMs() {
        return number(11);
    }

    @Override
    public long getUpdatedTimeMs() {
        return number(12);
    }

    @Override
    public int getUnreadCount() {
        // Column 13 is read as a flag, so the count is always 0 or 1 whatever number is stored;
        // for example a stored 5 gives 1.
        return flag(13) ? 1 : 0;
    }

    @Override
    public boolean isRead() {
        return !flag(13);
    }

    @Override
    public long getLastReadMs() {
        return number(14);
    }

    @Override
    public boolean isGroupChat() {
        return flag(15);
    }

    @Override
    public boolean isPlaceholder() {
        return flag(16);
    }

    @Override
    public boolean isArchived() {
        return flag(17);
    }

    @Override
    public long getMuteExpireMs() {
        return number(18);
    }

    /** Muted while the mute has not expired (-1 mutes for good). */
    @Override
    public boolean isMuted() {
        long expire = getMuteExpireMs();
        // A null mute column reads as 0, which is never above the current time, so the thread
        // counts as not muted.
        return expire == -1L || expire > System.currentTimeMillis();
    }

    /** A custom bubble colour or emoji is set. */
    @Override
    public boolean hasCustomization() {
        ensureOpen();
        // Nullness is tested directly, because going through number would make a stored 0 look the
        // same as no value.
        return !resultSet.isNull(getPosition(), 21) || !resultSet.isNull(getPosition(), 22);
    }

    /** Neither archived nor a placeholder. */
    @Override
    public boolean isActive() {
        return !isArchived() && !isPlaceholder();
    }
}
