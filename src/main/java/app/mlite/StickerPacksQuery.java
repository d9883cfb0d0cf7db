/*
 * Builds a parameterized SELECT over sticker_packs for a list of pack ids, and wraps each result
 * cursor as a row view.
 */
package app.mlite;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * The stored sticker packs among the given pack ids: _id, sticker_pack_id, thumbnail_url, name.
 */
public final class StickerPacksQuery implements DaoSource {
    public final List<String> packIds;

    public StickerPacksQuery(List<String> packIds) {
        this.packIds = packIds;
    }

    @Override
    public String getQueryName() {
        return "StickerPacksQuery";
    }

    @Override
    public Object[] getWatchedTables() {
        return new Object[]{"sticker_packs"};
    }

    @Override
    public Object[] getQueryArgs() {
        // One ? per id, joined by commas: three ids give "?, ?, ?", and an empty list gives an
        // empty string, so the clause reads "IN ()".
        String placeholders = String.join(", ", Collections.nCopies(packIds.size(), "?"));
        // The ids are bound to the placeholders in list order, not spliced into the SQL text; the
        // column array repeats the SELECT's columns in the same order.
        return new Object[]{null, new String[]{"_id", "sticker_pack_id", "thumbnail_url", "name"}, null, null, null,
                "SELECT _id, sticker_pack_id, thumbnail_url, name FROM sticker_packs WHERE sticker_pack_id IN (" + placeholders + ")",
                packIds.toArray(new String[0])};
    }

    @Override
    public RowView createRow(Cursor cursor) {
        return new WrappedCursor(cursor);
    }
}
