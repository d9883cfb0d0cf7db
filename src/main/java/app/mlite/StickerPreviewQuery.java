package app.mlite;

/**
 * Write description for the sticker_pack_previews table (the stickers that a pack shows before it
 * is opened), with rows unique on (sticker_pack_id, sticker_id).
 */
public final class StickerPreviewQuery extends SqlUpdaterBase implements SqlTable {
    public static final String[] COLUMN_NAMES = {"sticker_pack_id", "sticker_id", "name", "description",
            "preview_image_url"};
    public static final Object[] TABLE_INFO = {"sticker_pack_previews.inserters.StickerPackPreview",
            "sticker_pack_previews", COLUMN_NAMES, Integer.valueOf(5), new String[]{"sticker_pack_id", "sticker_id"},
            new int[]{0, 1}, null, Integer.valueOf(0), null, Integer.valueOf(0)};

    public StickerPreviewQuery() {
        super(TABLE_INFO, "sticker_pack_previews");
    }

    @Override
    public ContentUpdater createAdapter(FieldWriter writer) {
        return new StickerPreviewStatement(writer);
    }
}
