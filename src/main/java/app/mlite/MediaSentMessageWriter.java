package app.mlite;

import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Shows each media send in its conversation once it is sent: the user's message with the picture
 * of the sent file (its local copy) and the media id that the upload server gave it. A send whose
 * upload failed shows as the user's message marked failed.
 */
public final class MediaSentMessageWriter implements MediaSendStore.Listener {
    @Override
    public void onStateChanged(MediaSendRecord record) {
        boolean failed = record.state == MediaSendRecord.UPLOAD_FAIL;
        if (!(record.isSent() || failed) || record.threadKey.isEmpty()) {
            return;
        }
        long now = Clock.INSTANCE.now();
        ContentValues values = MessageSender.row(record.threadKey, MessageSender.newOfflineThreadingId(now), now,
                failed ? MessageStatusCodes.STATUS_FAILED : MessageStatusCodes.STATUS_SENT);
        values.put("view_flags", failed ? MessageStatusCodes.FLAG_SEND_FAILED : 0);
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
        values.put("attachment_fbid", mediaId(record.serverResponse));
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
