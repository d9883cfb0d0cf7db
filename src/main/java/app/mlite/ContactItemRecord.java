/*
 * Same shape as ContactItemEntry: an immutable triple of page item, buffer and position, with no
 * methods.
 */
package app.mlite;

public final class ContactItemRecord {
    public final ContactPageItem item;
    public final DeltaNotification buffer;
    public final int position;

    public ContactItemRecord(ContactPageItem item, DeltaNotification buffer, int position) {
        this.item = item;
        this.buffer = buffer;
        this.position = position;
    }
}
