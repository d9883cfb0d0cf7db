/*
 * Describes the stickers table for SqlUpdaterBase, and makes a StickerStatement over each writer.
 */
package app.mlite;

/** Write description for the stickers table, with rows unique on sticker_id. */
public final class StickerInsertQuery extends SqlUpdaterBase implements SqlTable {
    public static final String[] COLUMN_NAMES = {"sticker_id", "sticker_pack_id", "preview_image_url",
            "preview_image_width", "preview_image_height", "thread_image_url"};
    /**
     * {0} matches the index of sticker_id in COLUMN_NAMES, the key column named beside it.
     */
    public static final Object[] TABLE_INFO = {"stickers.inserters.Sticker", "stickers", COLUMN_NAMES,
            Integer.valueOf(5), new String[]{"sticker_id"}, new int[]{0}, null, Integer.valueOf(0), null,
            Integer.valueOf(0)};

    public StickerInsertQuery() {
        // Passes the StickersTable marker class where the category and preview inserters pass a
        // table-name string.
        super(TABLE_INFO, StickersTable.class);
    }

    @Override
    public ContentUpdater createAdapter(FieldWriter writer) {
        return new StickerStatement(writer);
    }
}
