package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_message_list": a thread's messages, newest first, with
 * the message's row id in column 0 and its text last.
 */
public final class MessageListCursor extends CursorRow {
    public static final int COLUMN_MESSAGE_ID = 1;
    public static final int COLUMN_TIMESTAMP_MS = 4;
    public static final int COLUMN_TEXT = 19;

    public MessageListCursor(CQLResultSet resultSet) {
        super(resultSet);
    }

    @Override
    public long getRowId() {
        ensureValid();
        return resultSet.getLong(getPosition(), 0);
    }

    /** What the sender wrote: the text, the sticker id or the custom emoji. */
    public String getText() {
        ensureValid();
        return resultSet.getString(getPosition(), COLUMN_TEXT);
    }
}
