package app.mlite;

import android.database.Cursor;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.util.media.MediaFileMetadata;

/** A media attachment of a message, forwarded by its attachment id. */
public final class MediaForwardRequest implements ShareSource {
    public final String attachmentId;

    public MediaForwardRequest(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    @Override
    public void addLoggingData(AnalyticsEvent2 logger) {
        if (logger.isSampled()) {
            logger.addString("share_type", "media_forward");
        }
    }

    /**
     * The stored media of the attachment (its playable URL, else its preview) goes to the media
     * send pipeline; an attachment that is not stored sends nothing.
     */
    @Override
    public void send(ComposerDependency session, ThreadKey threadKey) {
        String url = null;
        try (Cursor cursor = DatabaseProvider.instance.getDatabase().rawQuery(
                "SELECT COALESCE(media_playable_url, media_preview_url) FROM messages WHERE attachment_fbid = ?",
                new String[]{attachmentId})) {
            if (cursor.moveToFirst()) {
                url = cursor.getString(0);
            }
        }
        if (url == null) {
            Logger.warn("MediaForwardRequest", "No stored media for attachment %s", attachmentId);
            return;
        }
        session.deliver(threadKey, 1, 0, new MediaSendRequest(new MediaFileMetadata(url, null, attachmentId), "forward"), null);
    }
}
