/*
 * Immutable triple of a converter, a buffer and a position, with the same fields as ContactEntry.
 */
package app.mlite;

public final class ContactRow {
    public final MessageListConverter source;
    public final DeltaNotification buffer;
    public final int position;

    public ContactRow(MessageListConverter source, DeltaNotification buffer, int position) {
        this.source = source;
        this.buffer = buffer;
        this.position = position;
    }
}
