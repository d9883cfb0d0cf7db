package app.mlite;

/** The id and owner of a story as the server reported them after it was posted. */
public final class StoryMeta {
    public final String id;
    public final String owner;

    public StoryMeta(String id, String owner) {
        this.id = id;
        this.owner = owner;
    }
}
