package app.mlite;

import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.ralteria.mlite.util.media.MediaFileMetadata;

import java.io.File;

/** Access to the user's stories, through the composer's services. */
public final class StoryRepository {
    public final ComposerServices services;

    public StoryRepository(ComposerServices services) {
        this.services = services;
    }

    /**
     * Posts a photo or video of the device as a story of the author: the story is stored, seen by
     * its author and not expired, with the file as its media, and the observers of the stories are
     * told (the stories row shows it). Returns the new story's id.
     */
    public long post(String authorId, MediaFileMetadata media) {
        long now = Clock.INSTANCE.now();
        long storyId = Long.parseLong(MessageSender.newOfflineThreadingId(now));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(media.path, bounds);
        String uri = Uri.fromFile(new File(media.path)).toString();
        ContentValues values = new ContentValues();
        values.put("story_id", storyId);
        values.put("author_id", Long.parseLong(authorId));
        values.put("created_timestamp_ms", now);
        values.put("is_expired", 0);
        values.put("is_seen", 1);
        values.put("media_id", storyId);
        // 1 is a photo, 2 a video (the story rows' mapper reads these).
        values.put("media_type", MediaTypeUtil.isVideo(media.mimeType) ? 2 : 1);
        values.put("media_url", uri);
        values.put("local_media_url", uri);
        values.put("media_path", media.path);
        values.put("width", Math.max(bounds.outWidth, 0));
        values.put("height", Math.max(bounds.outHeight, 0));
        DatabaseTransaction transaction = DatabaseProvider.beginTransaction(DatabaseProvider.instance);
        try {
            transaction.getDatabase().insertOrThrow("stories", null, values);
            transaction.tableChanged("stories");
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
        return storyId;
    }
}
