package app.mlite;

import android.database.Cursor;

/**
 * Reads, on the mailbox queue, the time of the newest message in the user's mailbox (0 when it
 * holds none) and sets it as the future's result: messages up to then are not notified.
 */
public final class LongSettingQuery implements Runnable {
    public final LocalSettingsFetcher fetcher;
    public final FutureResult future;

    public LongSettingQuery(LocalSettingsFetcher fetcher, FutureResult future) {
        this.fetcher = fetcher;
        this.future = future;
    }

    @Override
    public void run() {
        long newest = 0L;
        Cursor cursor = fetcher.mailbox.database.sqliteHolder.database.rawQuery(
                "SELECT MAX(snippet_timestamp_ms) FROM threads", null);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                newest = cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        future.setResult(newest);
    }
}
