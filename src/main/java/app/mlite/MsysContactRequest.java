package app.mlite;

/** A contact to store in the sync engine's database: a person picked from the search results. */
public final class MsysContactRequest {
    public final long contactId;
    public final String name;
    public final String uniqueName;
    public final Boolean isInUnreadGroup;
    public final boolean isMessengerUser;

    public MsysContactRequest(long contactId, String name, String uniqueName, Boolean isInUnreadGroup,
            boolean isMessengerUser) {
        this.contactId = contactId;
        this.name = name;
        this.uniqueName = uniqueName;
        this.isInUnreadGroup = isInUnreadGroup;
        this.isMessengerUser = isMessengerUser;
    }
}
