package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_message_list": a thread's messages, newest first, with
 * the message's row id in column 0 and its text last.
 */
public final class MessageListCursor extends CursorRow implements UrlRow, MessageItemRow {
    public static final int COLUMN_MESSAGE_ID = 1;
    public static final int COLUMN_TIMESTAMP_MS = 4;
    public static final int COLUMN_MEDIA_PREVIEW_URL = 9;
    public static final int COLUMN_MEDIA_PLAYABLE_URL = 12;
    public static final int COLUMN_MEDIA_MIME_TYPE = 15;
    public static final int COLUMN_ATTACHMENT_FBID = 17;
    public static final int COLUMN_CONTENT_TYPES = 18;
    public static final int COLUMN_TEXT = 19;
    public static final int COLUMN_SENDER_ID = 20;
    /** The sender's name and picture (their contact's), and a sticker's picture in the thread. */
    public static final int COLUMN_SENDER_NAME = 21;
    public static final int COLUMN_SENDER_PICTURE_URL = 22;
    public static final int COLUMN_STICKER_IMAGE_URL = 23;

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

    /** The offline threading id (column 3), the app's own key of the message. */
    public String getOfflineThreadingId() {
        ensureValid();
        return resultSet.getString(getPosition(), 3);
    }

    /** When the message was sent (column 4). */
    public long getTimestamp() {
        ensureValid();
        return resultSet.getLong(getPosition(), COLUMN_TIMESTAMP_MS);
    }

    /** The reactions' summary, "emoji,count" pairs (column 8), or null with none. */
    public String getReactions() {
        ensureValid();
        return resultSet.getString(getPosition(), 8);
    }

    /** The id of the person who wrote the message, or null when the row does not tell. */
    public String getSenderId() {
        ensureValid();
        return resultSet.getString(getPosition(), COLUMN_SENDER_ID);
    }

    /** The thread key (column 2), e.g. "ONE_TO_ONE:100002". */
    public String getThreadKey() {
        ensureValid();
        return resultSet.getString(getPosition(), 2);
    }

    /** The media to show in full: the playable URL (videos, audio, a link's page), else the preview (photos). */
    @Override
    public String getUrl() {
        ensureValid();
        String playable = resultSet.getString(getPosition(), COLUMN_MEDIA_PLAYABLE_URL);
        return playable != null ? playable : resultSet.getString(getPosition(), COLUMN_MEDIA_PREVIEW_URL);
    }

    /** The picture that the media shows as (a photo, a video's frame), null without one. */
    public String getPreviewUrl() {
        ensureValid();
        return resultSet.getString(getPosition(), COLUMN_MEDIA_PREVIEW_URL);
    }

    /** The picture's width (column 10, "media_preview_width"), 0 when unknown. */
    public int getPreviewWidth() {
        ensureValid();
        return resultSet.getInteger(getPosition(), 10);
    }

    /** The picture's height (column 11, "media_preview_height"), 0 when unknown. */
    public int getPreviewHeight() {
        ensureValid();
        return resultSet.getInteger(getPosition(), 11);
    }

    /** How long a video or voice clip plays, in ms (column 13, "media_playable_duration_ms"). */
    public long getDuration() {
        ensureValid();
        return resultSet.getLong(getPosition(), 13);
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

    @Override
    public String getSenderName() {
        ensureValid();
        return resultSet.getString(getPosition(), COLUMN_SENDER_NAME);
    }

    @Override
    public String getSenderPictureUrl() {
        ensureValid();
        return resultSet.getString(getPosition(), COLUMN_SENDER_PICTURE_URL);
    }

    /** The picture of the sticker that the message is, null when the sticker is not stored. */
    public String getStickerImageUrl() {
        ensureValid();
        return resultSet.getString(getPosition(), COLUMN_STICKER_IMAGE_URL);
    }

    /** Column 6, "send_status_v2". */
    @Override
    public int getSendState() {
        ensureValid();
        return resultSet.getInteger(getPosition(), 6);
    }

    /** The list carries the media's URLs only: no caption, download state or attachment type. */
    @Override
    public int getAttachmentType() {
        return 0;
    }

    @Override
    public String getCaption() {
        return null;
    }

    @Override
    public boolean showsCaption() {
        return false;
    }

    @Override
    public boolean isDownloaded() {
        return false;
    }

    /** Column 16, "media_transcoded_filesize". */
    @Override
    public long getFileSize() {
        ensureValid();
        return resultSet.getLong(getPosition(), 16);
    }

    /** Column 17, "attachment_fbid". */
    @Override
    public Object getAttachment() {
        ensureValid();
        return resultSet.getString(getPosition(), COLUMN_ATTACHMENT_FBID);
    }
}
