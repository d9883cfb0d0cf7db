package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_message_list": a thread's messages, newest first, with
 * the message's row id in column 0 and its text last.
 */
public final class MessageListCursor extends CursorRow implements UrlRow {
    public static final int COLUMN_MESSAGE_ID = 1;
    public static final int COLUMN_TIMESTAMP_MS = 4;
    public static final int COLUMN_MEDIA_PREVIEW_URL = 9;
    public static final int COLUMN_MEDIA_PLAYABLE_URL = 12;
    public static final int COLUMN_MEDIA_MIME_TYPE = 15;
    public static final int COLUMN_ATTACHMENT_FBID = 17;
    public static final int COLUMN_CONTENT_TYPES = 18;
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

    /** The message id (column 1). */
    public String getMessageId() {
        ensureValid();
        return resultSet.getString(getPosition(), COLUMN_MESSAGE_ID);
    }

    /** The thread key (column 2), e.g. "ONE_TO_ONE:100002". */
    public String getThreadKey() {
        ensureValid();
        return resultSet.getString(getPosition(), 2);
    }

    /** The media to show in full: the playable URL (videos, audio), else the preview (photos). */
    @Override
    public String getUrl() {
        ensureValid();
        String playable = resultSet.getString(getPosition(), COLUMN_MEDIA_PLAYABLE_URL);
        return playable != null ? playable : resultSet.getString(getPosition(), COLUMN_MEDIA_PREVIEW_URL);
    }

    /** The stored mime type of the media, else the one that its URL's file name tells. */
    @Override
    public String getMimeType() {
        ensureValid();
        String stored = resultSet.getString(getPosition(), COLUMN_MEDIA_MIME_TYPE);
        String url = getUrl();
        return stored != null || url == null ? stored : java.net.URLConnection.guessContentTypeFromName(android.net.Uri.parse(url).getPath());
    }

    @Override
    public int getType() {
        ensureValid();
        return resultSet.getInteger(getPosition(), COLUMN_CONTENT_TYPES);
    }
}
