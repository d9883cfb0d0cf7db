package app.mlite;

/** Names the contact table for change notifications (see TableNames). */
public final class ContactsUpdatedEvent {
    private ContactsUpdatedEvent() {
    }
}
