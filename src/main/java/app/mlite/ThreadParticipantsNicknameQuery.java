/*
 * Query source that selects the _id of each participant in one thread marked as a nickname.
 * getQuery returns the seven-slot array used by the other queries, with the SQL in slot 5 and the
 * thread key in slot 6. Rows are wrapped in ContactRowCursor2.
 */
package app.mlite;

import android.database.Cursor;

public final class ThreadParticipantsNicknameQuery implements DaoSource {
    public final String threadKey;

    public ThreadParticipantsNicknameQuery(String threadKey) {
        this.threadKey = threadKey;
    }

    @Override
    public final Object[] getQueryId() {
        return new Object[]{ThreadParticipantTableKey.class, "thread_participants_with_nicknames_query"};
    }

    @Override
    public final String getName() {
        return "ThreadParticipantsWithNicknamesQuery";
    }

    @Override
    public final RowView createRow(Cursor cursor) {
        return new ContactRowCursor2(cursor);
    }

    @Override
    public final Object[] getQuery() {
        String threadKey = this.threadKey;
        String[] strArr = new String[1];
        // String.valueOf makes a null key bind as the text null.
        strArr[0] = String.valueOf(threadKey);
        Object[] objArr = new Object[7];
        objArr[0] = null;
        objArr[1] = new String[]{"_id"};
        objArr[2] = null;
        objArr[3] = null;
        objArr[4] = null;
        // The client flag overrides the server flag whenever it is non-null. For example,
        // is_nickname_client 0 with is_nickname 1 gives 0 and excludes the row.
        objArr[5] = "SELECT _id FROM thread_participant WHERE participant_thread_key = ? AND COALESCE(is_nickname_client, is_nickname) = 1";
        objArr[6] = strArr;
        return objArr;
    }
}
