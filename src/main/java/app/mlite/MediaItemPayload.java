package app.mlite;

/** What a reply carries about the story it answers; the fields are sent as strings. */
public final class MediaItemPayload {
    public final int type;
    public final String storyId;
    public final String createdTime;
    public final String mediaKey;

    public MediaItemPayload(MediaItemPayloadBuilder builder) {
        this.type = builder.type;
        this.storyId = builder.storyId;
        this.createdTime = builder.createdTime;
        this.mediaKey = builder.mediaKey;
    }
}
