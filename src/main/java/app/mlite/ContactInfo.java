package app.mlite;

/** What a call learns of its contact: the contact's name, null when the contact is not stored. */
public final class ContactInfo {
    public final String name;

    public ContactInfo(String name) {
        this.name = name;
    }
}
