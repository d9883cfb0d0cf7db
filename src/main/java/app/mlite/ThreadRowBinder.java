package app.mlite;

import android.content.Context;

/**
 * The texts of the thread row being bound (binding variable 5 of row_thread_list): its name, last
 * message, its time and whether it is unread, worked out by the row observer each time the row
 * changes.
 */
public final class ThreadRowBinder {
    /** Told of the row that is bound next. */
    public interface RowObserver {
        void onRowChanged(TimedRow row);
    }

    public final Context context;
    public TimedRow row;
    public CharSequence title;
    public CharSequence snippet;
    public CharSequence time;
    public boolean unread;
    public final RowObserver rowObserver = this::update;

    public ThreadRowBinder(Context context) {
        this.context = context;
    }

    private void update(TimedRow row) {
        title = row.getThreadName();
        snippet = row.getSnippet();
        time = DateLabelFormatter.formatRelativeDate(row.getTimestampMs());
        unread = !row.isRead();
    }
}
