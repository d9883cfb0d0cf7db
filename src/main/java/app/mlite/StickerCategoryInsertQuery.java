/*
 * Describes the sticker_categories table for SqlUpdaterBase, and makes a StickerCategoryStatement
 * over each writer it is given.
 */
package app.mlite;

/** Write description for the sticker_categories table, with rows unique on category_id. */
public final class StickerCategoryInsertQuery extends SqlUpdaterBase implements SqlTable {
    public static final String[] COLUMN_NAMES = {"name", "category_id", "label", "tag", "thumbnail_url"};
    /**
     * The key array names category_id, and {1} matches its index in COLUMN_NAMES, so both must
     * change together if the columns are reordered.
     */
    public static final Object[] TABLE_INFO = {"sticker_categories.inserters.StickerCategory", "sticker_categories",
            COLUMN_NAMES, Integer.valueOf(5), new String[]{"category_id"}, new int[]{1}, null, Integer.valueOf(0), null,
            Integer.valueOf(0)};

    public StickerCategoryInsertQuery() {
        super(TABLE_INFO, "sticker_categories");
    }

    @Override
    public ContentUpdater createAdapter(FieldWriter writer) {
        return new StickerCategoryStatement(writer);
    }
}
