/*
 * Describes a prepared UPDATE on threads that sets thread_name and is_custom_thread_name by
 * thread_key; the trailing 3 equals its placeholder count. Its static helpers bind participant
 * names, and rebuild a thread's name from its participants through ThreadNameByCustomFlagUpdater.
 */
package app.mlite;

import android.database.Cursor;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadNameUpdater extends SqlUpdaterBase implements ContentProviderHelper {
    public static final String[] emptyArgs = {};
    public static final Object[] queryArgs = {
            "threads.updaters.UpdateThreadName",
            "threads",
            emptyArgs,
            0,
            null,
            null,
            "",
            0,
            "UPDATE threads SET thread_name = ?, is_custom_thread_name = ? WHERE thread_key = ?",
            3};
    public static final Object tableClass = ThreadEntity.class;

    public ThreadNameUpdater() {
        super(queryArgs, ThreadEntity.class);
    }

    /** Binds a participant row's name, and whether it is a nickname. */
    public static void setParticipantName(InboxCursor participant, String name, boolean isNickname) {
        participant.bindings.bindString(7, name);
        participant.bindings.bindBoolean(8, isNickname);
    }

    /**
     * Names the thread after its other participants ("Ann, Bob"), when its name's custom flag is
     * isCustom.
     */
    public static void updateThreadName(DatabaseSession session, ThreadKey threadKey, boolean isCustom) {
        StringBuilder name = new StringBuilder();
        // Only participants other than the current user are read, in _id order, and the cursor is
        // closed before the update runs.
        try (Cursor cursor = session.getDatabase().rawQuery("SELECT display_name FROM thread_participant"
                + " WHERE participant_thread_key = ? AND is_current_user = 0 ORDER BY _id", new String[]{threadKey.key})) {
            while (cursor.moveToNext()) {
                // Null display names are skipped and the separator goes only between names, so
                // rows Cy, null, Di give Cy, Di. When there are no usable rows, the name is empty.
                if (cursor.getString(0) != null) {
                    name.append(name.length() == 0 ? "" : ", ").append(cursor.getString(0));
                }
            }
        }
        Statement statement = (Statement) session.prepare(new ThreadNameByCustomFlagUpdater()).create();
        // Indices 0, 1 and 2 follow the placeholders thread_name, thread_key and
        // is_custom_thread_name. Passing false for isCustom therefore leaves threads whose custom
        // flag is true unchanged.
        statement.bindings.bindString(0, name.toString());
        statement.bindings.bindString(1, threadKey.key);
        statement.bindings.bindBoolean(2, isCustom);
        statement.execute();
    }

    @Override
    public final ContentUpdater createUpdater(FieldWriter output) {
        return new ThreadNameUpdate(output);
    }
}
