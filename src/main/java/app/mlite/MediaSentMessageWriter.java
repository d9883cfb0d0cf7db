package app.mlite;

import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Shows each media send in its conversation: when it starts, the user's message is stored as its
 * local echo, waiting (send_status_v2 pending) under an offline threading id of its own, with the
 * picture of the file to send (its local copy); when the send ends, that message is marked sent
 * with the media id that the upload server gave it, or failed.
 */
public final class MediaSentMessageWriter implements MediaSendStore.Listener {
    @Override
    public void onStateChanged(MediaSendRecord record) {
        boolean failed = record.state == MediaSendRecord.UPLOAD_FAIL || record.state == MediaSendRecord.TRANSFORM_FAIL;
        if (!(record.state == MediaSendRecord.SCHEDULED || record.isSent() || failed) || record.threadKey.isEmpty()) {
            return;
        }
        if (record.state != MediaSendRecord.SCHEDULED) {
            // The send ended.
            ContentValues values = new ContentValues();
            values.put("send_status_v2", failed ? MessageStatusCodes.STATUS_FAILED : MessageStatusCodes.STATUS_SENT);
            values.put("view_flags", failed ? MessageStatusCodes.FLAG_SEND_FAILED : 0);
            values.put("attachment_fbid", mediaId(record.serverResponse));
            MessageSender.update(record.offlineThreadingId, values);
            return;
        }
        long now = Clock.INSTANCE.now();
        record.offlineThreadingId = MessageSender.newOfflineThreadingId(now);
        ContentValues values = MessageSender.row(record.threadKey, record.offlineThreadingId, now, MessageSender.STATUS_PENDING);
        // A photo shows as its picture; a video or a voice clip is played from its file.
        String mimeType = record.request.metadata.mimeType;
        boolean photo = mimeType == null || MediaTypeUtil.isImage(mimeType);
        values.put(photo ? "media_preview_url" : "media_playable_url", Uri.fromFile(new File(record.request.metadata.path)).toString());
        if (photo) {
            // The photo shows at its size.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(record.request.metadata.path, bounds);
            values.put("media_preview_width", bounds.outWidth);
            values.put("media_preview_height", bounds.outHeight);
        }
        MessageSender.insert(values);
    }

    /** The media_id of the upload server's answer, or null when it gave none. */
    private static String mediaId(String serverResponse) {
        try {
            return serverResponse == null ? null : new JSONObject(serverResponse).optString("media_id", null);
        } catch (JSONException e) {
            return null;
        }
    }
}
