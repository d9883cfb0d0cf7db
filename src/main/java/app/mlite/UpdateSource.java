package app.mlite;

/** The server's version of a story that replaces the local one: its ids, media and caption. */
public final class UpdateSource {
    public final StoryMeta meta;
    public final String mediaUrl;
    public final String mediaType;
    public final String caption;

    public UpdateSource(StoryMeta meta, String mediaUrl, String mediaType, String caption) {
        this.meta = meta;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
        this.caption = caption;
    }
}
