package app.mlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.Arrays;

/**
 * What the thread settings change on a conversation, written into the app's database; the
 * observers of the changed tables (the list, the conversation, its settings) are told.
 */
public final class ThreadActions {
    /** Mutes the thread's notifications until the given time in ms (-1: until unmuted, 0: not muted). */
    public void setMuteExpireTime(ThreadKey threadKey, long muteExpireTime) {
        DatabaseTransaction txn = TransactionBuilder.begin(new TransactionBuilder(CoreDbProvider.instance));
        try {
            Statement update = (Statement) txn.prepare(new MuteExpireTimeUpdater()).create();
            update.fields.bindLong(0, muteExpireTime);
            update.fields.putString(1, threadKey.toString());
            update.execute();
            txn.markSuccessful();
        } finally {
            txn.end();
        }
    }

    /**
     * The user leaves the group: they are taken off its participants and the group leaves their
     * list, with its messages.
     */
    public void leave(ThreadKey threadKey, String userId) {
        SQLiteDatabase db = CoreDbProvider.instance.getWritableDatabase();
        String[] args = new String[]{threadKey.toString()};
        db.beginTransaction();
        try {
            if (userId != null) {
                db.delete("thread_participant", "participant_thread_key = ? AND contact_id = ?",
                        new String[]{threadKey.toString(), userId});
            }
            db.delete("messages", "thread_key = ?", args);
            db.delete("threads", "thread_key = ?", args);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        TableChangeNotifier.INSTANCE.notifyTablesChanged(Arrays.asList("threads", "messages", "thread_participant"));
    }

    /**
     * Sets (or, with null or empty text, removes) a participant's nickname in the thread. The value
     * goes into the client columns, which count until the server's replace them.
     */
    public void setNickname(ThreadKey threadKey, String contactId, String nickname) {
        boolean set = nickname != null && !nickname.trim().isEmpty();
        ContentValues values = new ContentValues();
        values.put("display_name_client", set ? nickname.trim() : null);
        values.put("is_nickname_client", set ? 1 : 0);
        CoreDbProvider.instance.getWritableDatabase().update("thread_participant", values,
                "participant_thread_key = ? AND contact_id = ?", new String[]{threadKey.toString(), contactId});
        TableChangeNotifier.INSTANCE.notifyTablesChanged(Arrays.asList("thread_participant"));
    }

    /** Gives the group the name that the user typed; an empty name lets the members' names show. */
    public void setThreadName(ThreadKey threadKey, String name) {
        boolean set = name != null && !name.trim().isEmpty();
        ContentValues values = new ContentValues();
        values.put("thread_name", set ? name.trim() : null);
        values.put("is_custom_thread_name", set ? 1 : 0);
        updateThread(threadKey, values);
    }

    /** Makes the picture at the given URI the group's picture. */
    public void setThreadPicture(ThreadKey threadKey, String pictureUri) {
        ContentValues values = new ContentValues();
        values.put("thread_picture_url", pictureUri);
        values.put("is_custom_thread_picture", 1);
        updateThread(threadKey, values);
    }

    private static void updateThread(ThreadKey threadKey, ContentValues values) {
        CoreDbProvider.instance.getWritableDatabase().update("threads", values, "thread_key = ?",
                new String[]{threadKey.toString()});
        TableChangeNotifier.INSTANCE.notifyTablesChanged(Arrays.asList("threads"));
    }

    /** Blocks (or unblocks) a person; a person the app has no row for yet gets one. */
    public void setBlocked(String userId, boolean blocked) {
        SQLiteDatabase db = CoreDbProvider.instance.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_blocked", blocked ? 1 : 0);
        if (db.update("contact", values, "contact_user_id = ?", new String[]{userId}) == 0) {
            values.put("contact_user_id", userId);
            db.insert("contact", null, values);
        }
        TableChangeNotifier.INSTANCE.notifyTablesChanged(Arrays.asList("contact"));
    }

    /** Follows (or unfollows) a person: whether they are in the user's contact list. */
    public void setFollowed(String userId, boolean followed) {
        ContentValues values = new ContentValues();
        values.put("in_contact_list", followed ? 1 : 0);
        CoreDbProvider.instance.getWritableDatabase().update("contact", values, "contact_user_id = ?", new String[]{userId});
        TableChangeNotifier.INSTANCE.notifyTablesChanged(Arrays.asList("contact"));
    }
}
