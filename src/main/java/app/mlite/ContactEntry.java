/*
 * Plain holder binding a converter to one buffer and a position within it, with no behaviour of
 * its own.
 */
package app.mlite;

public final class ContactEntry {
    public final MessageListConverter cursorSource;
    public final DeltaNotification buffer;
    public final int position;

    public ContactEntry(MessageListConverter cursorSource, DeltaNotification buffer, int position) {
        this.cursorSource = cursorSource;
        this.buffer = buffer;
        this.position = position;
    }
}
