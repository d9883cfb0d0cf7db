/*
 * Query source that reads one thread's _id, picture URL and custom-picture flag by thread key. It
 * returns the same seven-slot array shape as the other queries and wraps rows in
 * ContactFlagCursor.
 */
package app.mlite;

import android.database.Cursor;

public final class ThreadPictureQuery2 implements DaoSource {
    public final String threadKey;

    public ThreadPictureQuery2(String threadKey) {
        this.threadKey = threadKey;
    }

    @Override
    public final Object[] getQueryId() {
        return new Object[]{ThreadEntity.class, "thread_picture_query"};
    }

    @Override
    public final String getName() {
        return "ThreadPictureQuery";
    }

    @Override
    public final RowView createRow(Cursor cursor) {
        return new ContactFlagCursor(cursor);
    }

    @Override
    public final Object[] getQuery() {
        String threadKey = this.threadKey;
        String[] strArr = new String[1];
        // String.valueOf makes a null key bind as the text null.
        strArr[0] = String.valueOf(threadKey);
        Object[] objArr = new Object[7];
        objArr[0] = null;
        // Names the same three columns, in the same order, as the SQL in slot 5.
        objArr[1] = new String[]{"_id","thread_picture_url","is_custom_thread_picture"};
        objArr[2] = null;
        objArr[3] = null;
        objArr[4] = null;
        objArr[5] = "SELECT _id, thread_picture_url, is_custom_thread_picture FROM threads WHERE thread_key = ?";
        objArr[6] = strArr;
        return objArr;
    }
}
