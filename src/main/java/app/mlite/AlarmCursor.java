package app.mlite;

import android.database.Cursor;

/**
 * Rows of the alarm table as AlarmQuery selects them: 0 rowid, 1 request code, 2 trigger time,
 * 3 interval, 4 wakeup flag, 5 data.
 */
public final class AlarmCursor extends DaoCursor {
    public AlarmCursor(Cursor cursor) {
        super(cursor);
    }
}
