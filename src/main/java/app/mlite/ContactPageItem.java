/*
 * Immutable holder tying a contact page, as created by ContactPage.getItem, to a position in a
 * buffer.
 */
package app.mlite;

public final class ContactPageItem {
    public final ContactPage page;
    public final DeltaNotification buffer;
    public final int position;

    public ContactPageItem(ContactPage page, DeltaNotification buffer, int position) {
        this.page = page;
        this.buffer = buffer;
        this.position = position;
    }
}
