package app.mlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stores the story audience that the story settings screen submits (the one row of
 * story_settings) once the session hands over the mailbox, and completes the future with whether
 * it was stored.
 */
public final class StoryDeleteRequest extends MailboxStoreRequest {
    public final int audience;

    public StoryDeleteRequest(SessionHandle session, FutureResult future, int audience) {
        super(session, future, "Story audience " + audience);
        this.audience = audience;
    }

    @Override
    protected boolean store(SQLiteDatabase database) {
        ContentValues values = new ContentValues();
        values.put("_id", 1);
        values.put("audience", audience);
        return database.insertWithOnConflict("story_settings", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }
}
