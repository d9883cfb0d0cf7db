package app.mlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Marks the story that the viewer chose in a bucket (the story posted at storyTime, the
 * position-th item, 1-based) as seen, and completes the future with whether it was stored.
 */
public final class StoryPresenceRequest extends MailboxStoreRequest {
    public final int position;
    public final long storyTime;

    public StoryPresenceRequest(SessionHandle session, FutureResult future, int position, long storyTime) {
        super(session, future, "Seen story item " + position);
        this.position = position;
        this.storyTime = storyTime;
    }

    @Override
    protected boolean store(SQLiteDatabase database) {
        ContentValues values = new ContentValues();
        values.put("is_seen", 1);
        return database.update("stories", values, "created_timestamp_ms = ?",
                new String[] {String.valueOf(storyTime)}) > 0;
    }
}
