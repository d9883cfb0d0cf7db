package app.mlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;

/**
 * Stores the story audience that the story settings screen submits (the one row of
 * story_settings) once the session hands over the mailbox, and completes the future with whether
 * it was stored.
 */
public final class StoryDeleteRequest implements MailboxCallback {
    public final SessionHandle session;
    public final FutureResult future;
    public final int audience;

    public StoryDeleteRequest(SessionHandle session, FutureResult future, int audience) {
        this.session = session;
        this.future = future;
        this.audience = audience;
    }

    @Override
    public void onCompletion(Object result) {
        Mailbox mailbox = (Mailbox) result;
        mailbox.execute(() -> {
            boolean stored = false;
            try {
                ContentValues values = new ContentValues();
                values.put("_id", 1);
                values.put("audience", audience);
                stored = mailbox.database.sqliteHolder.database.insertWithOnConflict(
                        "story_settings", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
            } catch (RuntimeException e) {
                Logger.logErrorTagged("StoryDeleteRequest", "Story audience " + audience + " not stored: " + e);
            }
            future.setResult(stored);
        });
    }
}
