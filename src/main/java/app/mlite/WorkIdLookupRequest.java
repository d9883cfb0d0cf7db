package app.mlite;

/** Asks which work community a user name belongs to. */
public final class WorkIdLookupRequest {
    public final String username;

    public WorkIdLookupRequest(String username) {
        this.username = username;
    }
}
