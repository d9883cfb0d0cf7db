/*
 * Builds a StoryBucket with one StoryMediaItem whose fields are mostly fixed: an empty caption and
 * strings, empty image and badge URIs, and a 0 by 0 size. Column 1 is the only column read, and it
 * is read twice. Its value fills the item's and the bucket's second field and, as a decimal
 * string, the source URI.
 */
package app.mlite;

import android.net.Uri;

import com.facebook.msys.mci.CQLResultSet;

import java.util.ArrayList;

public final class ThreadRowMapper implements StoryMapper {
    @Override
    public final StoryItem mapRow(RowView rowView) {
        CursorRow cursorRow = (CursorRow) rowView;
        ArrayList<StoryMediaItem> arrayList = new ArrayList<>();
        cursorRow.prepare();
        CQLResultSet cQLResultSet = cursorRow.resultSet;

        long bucketId = cQLResultSet.getLong(cursorRow.getPosition(), 1);

        String caption = "";

        Uri image = UriParser.toUri("");

        Uri badge = UriParser.toUri("");

        cursorRow.prepare();
        long sourceId = cQLResultSet.getLong(cursorRow.getPosition(), 1);
        // For example, a column 1 value of 77 gives a source URI parsed from "77".
        Uri sourceUrl = UriParser.toUri(String.valueOf(sourceId));

        StoryMediaItem mediaItem = new StoryMediaItem(
                0L,
                bucketId,
                caption,
                true,
                image,
                "",
                badge,
                sourceUrl,
                "",
                2,
                1,
                false,
                0,
                0
        );

        arrayList.add(mediaItem);

        return new StoryBucket(0L, bucketId, arrayList, 0);
    }
}
