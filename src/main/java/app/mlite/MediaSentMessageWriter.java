package app.mlite;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Shows each media send in its conversation: when it starts, the user's message is stored as its
 * local echo, waiting (send_status_v2 pending) under the send's id (an offline threading id), with the
 * picture of the file to send (its local copy, a video's frame) at its size or a voice clip's
 * length; when the send ends, that message is marked sent with the media id that the upload server
 * gave it, or failed.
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
            MessageSender.update(record.id, values);
            return;
        }
        // A send that an earlier run left queued keeps the echo that it wrote then.
        if (DatabaseUtils.queryNumEntries(DatabaseProvider.instance.getWritableDatabase(), "messages",
                "offline_threading_id = ?", new String[]{record.id}) > 0) {
            return;
        }
        ContentValues values = MessageSender.row(record.threadKey, record.id, Clock.INSTANCE.now(), MessageSender.STATUS_PENDING);
        // A photo shows as its picture; a video or a voice clip is played from its file.
        String mimeType = record.request.metadata.mimeType;
        boolean photo = mimeType == null || MediaTypeUtil.isImage(mimeType);
        Uri file = Uri.fromFile(new File(record.request.metadata.path));
        values.put(photo ? "media_preview_url" : "media_playable_url", file.toString());
        if (photo) {
            // The photo shows at its size.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(record.request.metadata.path, bounds);
            values.put("media_preview_width", bounds.outWidth);
            values.put("media_preview_height", bounds.outHeight);
        } else if (MediaTypeUtil.isVideo(mimeType)) {
            // A video shows as a frame of it, written in the app's cache, at the frame's size.
            VideoThumbnailResult frame = VideoThumbnailUtil.createVideoThumbnail(record.request.metadata.path);
            if (frame.uri != null) {
                values.put("media_preview_url", frame.uri);
                values.put("media_preview_width", frame.dimensions.width);
                values.put("media_preview_height", frame.dimensions.height);
            }
        } else if (MediaTypeUtil.isAudioType(mimeType)) {
            // A voice clip shows its length.
            values.put("media_playable_duration_ms", new ContentDataSource(AppContextProvider.get()).createDataSource(file).duration / 1000);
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
