package app.mlite;

/**
 * A vector of tables in a delta payload (a flatbuffer): the vector that a field of a table refers
 * to. A missing field reads as an empty vector.
 */
public class FlatBufferVector extends IndexedAbstractList implements FlatBufferList {
    public final DeltaNotification notification;
    /** Position of the vector's length; 0 when the field is missing. */
    public final int position;

    public FlatBufferVector(DeltaNotification notification, int position) {
        this.notification = notification;
        this.position = position;
    }

    /** The vector of field of the table at tablePosition; elementType names its tables' type. */
    public static FlatBufferVector vector(DeltaNotification notification, int tablePosition, int field,
            int elementType) {
        return new FlatBufferVector(notification, notification.getInt(tablePosition, field));
    }

    @Override
    public int size() {
        return position == 0 ? 0 : notification.readInt(position);
    }

    /** The table at index i. */
    @Override
    public DeltaCursorEntry entryAt(int i) {
        return new DeltaCursorEntry(notification, notification.elementOffset(position, i));
    }

    /** Same as {@link #iterator()}. */
    public DeltaIterator entries() {
        return iterator();
    }

    @Override
    public DeltaIterator iterator() {
        return new DeltaIterator(this);
    }
}
