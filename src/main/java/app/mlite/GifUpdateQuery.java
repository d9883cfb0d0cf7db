package app.mlite;

/**
 * Sets a GIF message's animation (playable) and preview URLs, found by attachment_fbid; bound as
 * attachment id, animation URL, preview URL.
 */
public final class GifUpdateQuery extends SqlUpdaterBase implements ContentProviderHelper {
    public static final Object[] queryArgs = {"messages.updaters.UpdateGifDetails", "messages", new String[0], 0,
            null, null, "", 0,
            "UPDATE messages SET media_playable_url = ?2, media_preview_url = ?3 WHERE attachment_fbid = ?1", 3};

    public GifUpdateQuery() {
        super(queryArgs, MessageEntity.class);
    }

    @Override
    public ContentUpdater createUpdater(FieldWriter output) {
        return new GifUpdateStatement(output);
    }
}
