package app.mlite;

/** One table of a delta payload: the payload and the table's position in it. */
public final class DeltaCursorEntry {
    public final DeltaNotification notification;
    public final int position;
    /** The same payload and position, under the names the translators read. */
    public final DeltaNotification table;
    public final int offset;

    public DeltaCursorEntry(DeltaNotification notification, int position) {
        this.notification = notification;
        this.position = position;
        this.table = notification;
        this.offset = position;
    }
}
