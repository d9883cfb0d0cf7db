/*
 * Query source that finds a thread's _id only when the thread has a bubble color or custom emoji.
 * getQuery returns a seven-slot array whose slot 1 is the projection, slot 5 the raw SQL and slot
 * 6 its bind arguments. Rows are wrapped in SyncCursor.
 */
package app.mlite;

import android.database.Cursor;

public final class ThreadCustomizationQuery implements DaoSource {
    public final String threadKey;

    public ThreadCustomizationQuery(String threadKey) {
        this.threadKey = threadKey;
    }

    @Override
    public final Object[] getQueryId() {
        return new Object[]{ThreadEntity.class, "thread_with_customization_query"};
    }

    @Override
    public final String getName() {
        return "ThreadWithCustomizationQuery";
    }

    @Override
    public final RowView createRow(Cursor cursor) {
        return new SyncCursor(cursor);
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
        // COALESCE prefers each client-side column and falls back to the server one; a thread
        // matches if either merged value is non-null.
        objArr[5] = "SELECT _id FROM threads WHERE thread_key = ? AND (COALESCE(outgoing_bubble_color_client, outgoing_bubble_color) IS NOT NULL OR COALESCE(custom_emoji_client, custom_emoji) IS NOT NULL)";
        objArr[6] = strArr;
        return objArr;
    }
}
