/*
 * Describes a query that lists recently used stickers with their preview image URL, width and
 * height, newest first. It names both joined tables plus its own query key as watched, and builds
 * a RecentStickersRow from each cursor row.
 */
package app.mlite;

import android.database.Cursor;

public final class RecentStickersQuery implements DaoSource {
  @Override
  public final String getQueryName() {
    return "RecentStickersQuery";
  }

  @Override
  public final Object[] getWatchedTables() {
    // The trailing string is the query name in snake case, the same pattern the other queries use.
    return new Object[]{StickersTable.class, RecentStickersTable.class, "recent_stickers_query"};
  }

  @Override
  public final Object[] getQueryArgs() {
    // The inner join drops recent entries whose sticker_id has no row in stickers. The empty
    // argument array matches a query with no placeholders.
    return new Object[]{null, new String[]{"_id", "sticker_id", "last_used_timestamp", "preview_image_url", "preview_image_width", "preview_image_height"}, null, null, null, "SELECT recent_stickers._id, recent_stickers.sticker_id, recent_stickers.last_used_timestamp, stickers.preview_image_url, stickers.preview_image_width, stickers.preview_image_height FROM recent_stickers INNER JOIN stickers ON recent_stickers.sticker_id = stickers.sticker_id ORDER BY last_used_timestamp DESC", new String[0]};
  }

  @Override
  public final RowView createRow(Cursor cursor) {
    return new RecentStickersRow(cursor);
  }
}
