package app.mlite;

/** A person picked from the search results: id, names and what the result said of them. */
public final class SearchRequest {
    public final String id;
    public final String displayName;
    public final String uniqueName;
    public final boolean isMessengerUser;
    public final Boolean isInUnreadGroup;

    public SearchRequest(String id, String displayName, String uniqueName, boolean isMessengerUser,
            Boolean isInUnreadGroup) {
        this.id = id;
        this.displayName = displayName;
        this.uniqueName = uniqueName;
        this.isMessengerUser = isMessengerUser;
        this.isInUnreadGroup = isInUnreadGroup;
    }
}
