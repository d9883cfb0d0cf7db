package app.mlite;

/** A vector of tables that a field of a table refers to (see {@link FlatBufferVector}). */
public final class TableVector extends FlatBufferVector {
    private TableVector(DeltaNotification notification, int position) {
        super(notification, position);
    }

    /** The vector of field of the table at table; a missing field reads as an empty vector. */
    public static TableVector read(DeltaNotification notification, int table, int field, int elementType) {
        return new TableVector(notification, notification.getInt(table, field));
    }
}
