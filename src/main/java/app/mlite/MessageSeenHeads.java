package app.mlite;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The seen heads under one message of a conversation: the pictures of the other participants
 * whose read watermark reaches this message but not the next newer one, newest reader first.
 */
public final class MessageSeenHeads implements SeenHeadsView {
    /** Picture URLs of the heads shown. */
    public final List items = new ArrayList();
    public String threadName;
    public long lastUpdated;
    public UrlRow dataListener;
    public FileRowApi renderer;
    /** True when the heads hang beside the message's bottom instead of under the message. */
    public boolean anchoredToBottom;

    /**
     * The other participants of a thread that have read anything, newest read first: pairs of
     * {read watermark, picture URL}.
     */
    public static List<Object[]> loadReaders(String threadKey) {
        List<Object[]> readers = new ArrayList<>();
        try (Cursor cursor = DatabaseProvider.instance.getWritableDatabase().rawQuery(
                "SELECT p.read_watermark_timestamp_ms, c.profile_picture_url FROM thread_participant p"
                        + " LEFT JOIN contact c ON c.contact_user_id = p.contact_id"
                        + " WHERE p.participant_thread_key = ? AND p.is_current_user = 0 AND p.contact_id IS NOT ?"
                        + " AND p.read_watermark_timestamp_ms > 0 ORDER BY p.read_watermark_timestamp_ms DESC",
                new String[]{threadKey, String.valueOf(UserSession.getUserId())})) {
            while (cursor.moveToNext()) {
                readers.add(new Object[]{cursor.getLong(0), cursor.getString(1)});
            }
        }
        return readers;
    }

    /** Shows the readers whose watermark is at or past the message's time and before the newer message's. */
    public void setReaders(List<Object[]> readers, long messageTimestamp, long newerTimestamp) {
        items.clear();
        for (Object[] reader : readers) {
            long watermark = (Long) reader[0];
            if (watermark >= messageTimestamp && watermark < newerTimestamp) {
                items.add(reader[1]);
            }
        }
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public String getThreadName() {
        return threadName;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /** These heads are in a conversation, never in the inbox. */
    @Override
    public boolean isInboxFull() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void setDataListener(UrlRow urlRow) {
        this.dataListener = urlRow;
    }

    @Override
    public void setLastUpdated(long timestamp) {
        this.lastUpdated = timestamp;
    }

    @Override
    public void setRenderer(FileRowApi fileRowApi) {
        this.renderer = fileRowApi;
    }

    public boolean hasSeenHeads() {
        return !items.isEmpty();
    }

    public boolean isAnchoredToBottom() {
        return anchoredToBottom;
    }
}
