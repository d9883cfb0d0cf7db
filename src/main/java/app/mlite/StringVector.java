/*
 * A read-only list view of a string vector inside a delta notification's buffer. size reads the
 * count stored at position, and get works out the i-th element's offset and decodes that string.
 * Both read the buffer on every call and cache nothing.
 */
package app.mlite;

import java.util.AbstractList;

/** A vector of strings in a delta payload (a flatbuffer), read in place. */
public final class StringVector extends AbstractList<String> implements ReadableList<String> {
    private final DeltaNotification notification;
    private final int position;

    public StringVector(DeltaNotification notification, int position) {
        this.notification = notification;
        this.position = position;
    }

    @Override
    public int size() {
        return notification.readInt(position);
    }

    @Override
    public String get(int i) {
        // Indexes are checked against the stored count, so no offset is computed from bytes beyond
        // the vector.
        if (i < 0 || i >= size()) {
            throw new IndexOutOfBoundsException();
        }
        return notification.stringAt(notification.elementOffset(position, i));
    }
}
