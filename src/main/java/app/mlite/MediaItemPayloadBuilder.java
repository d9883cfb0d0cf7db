package app.mlite;

/** Collects the fields of a MediaItemPayload. */
public final class MediaItemPayloadBuilder {
    public int type;
    public String storyId;
    public String createdTime;
    public String mediaKey;
}
