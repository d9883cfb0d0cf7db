/*
 * Reads consecutive cursor rows that fall on the same day into one StoryBucket, starting from the
 * cursor's current row. Each row becomes a StoryMediaItem with a media URL, a thumbnail, a mime
 * type, a type code and a size. The loop stops at the end of the cursor or at the first row whose
 * day differs. In that second case it steps back so that the differing row is left unread.
 */
package app.mlite;

import android.net.Uri;

import com.facebook.msys.mci.CQLResultSet;

import java.util.ArrayList;
import java.util.List;

public final class StoryFallbackParser implements RowParser {
    @Override
    public final StoryModel parse(RowView rowView) {
        CursorRow row = (CursorRow) rowView;
        List arrayList = new ArrayList();
        row.loadRow();
        CQLResultSet resultSet = row.resultSet;
        // Column 1 of the starting row gives the bucket timestamp; the same column is read again
        // per row as the story id.
        long bucketTimestamp = resultSet.getLong(row.getPosition(), 1);
        row.loadRow();
        long time = resultSet.getLong(row.getPosition(), 10);
        long offset = TimeOffsets.offsetMillis;
        // Rows are grouped by calendar day
        long day = (time + offset) / 86400000L;
        // Worked day: with offset 0, the times 90,000,000 and 170,000,000 both divide by
        // 86,400,000 to day 1, while 180,000,000 gives day 2 and ends the bucket.
        while (true) {
            String mediaUrl;
            String thumbnailUrl;
            row.loadRow();
            // Column 8 is preferred for the media URL, with column 7 as the fallback; if both are
            // null, the URL becomes the empty string.
            if (resultSet.getString(row.getPosition(), 8) == null) {
                row.loadRow();
                mediaUrl = resultSet.getString(row.getPosition(), 7);
            } else {
                row.loadRow();
                mediaUrl = resultSet.getString(row.getPosition(), 8);
            }
            String empty = "";
            if (mediaUrl == null) {
                mediaUrl = empty;
            }
            row.loadRow();
            if (resultSet.getString(row.getPosition(), 9) != null) {
                row.loadRow();
                thumbnailUrl = resultSet.getString(row.getPosition(), 9);
            } else {
                thumbnailUrl = empty;
            }
            row.loadRow();
            long itemId = resultSet.getLong(row.getPosition(), 0);
            row.loadRow();
            long storyId = resultSet.getLong(row.getPosition(), 1);
            row.loadRow();
            String owner = resultSet.getString(row.getPosition(), 2);
            Uri uri = DateLabelFormatter2.toUri(mediaUrl);
            row.loadRow();
            int mediaKind = resultSet.getInteger(row.getPosition(), 6);
            String mimeType = "image/jpeg";
            // Kind 2 or 3 gives video/mp4 and type code 3; kind 1 or any other value gives
            // image/jpeg and type code 2.
            if (!(mediaKind == 1 || !(mediaKind == 2 || mediaKind == 3))) {
                mimeType = "video/mp4";
            }
            Uri thumbnailUri = DateLabelFormatter2.toUri(thumbnailUrl);
            Uri dayUri = DateLabelFormatter2.toUri(String.valueOf(day));
            row.loadRow();
            String valueOf = String.valueOf(resultSet.getLong(row.getPosition(), 3));
            row.loadRow();
            int typeKind = resultSet.getInteger(row.getPosition(), 6);
            int typeCode = (typeKind == 1 || !(typeKind == 2 || typeKind == 3)) ? 2 : 3;
            row.loadRow();
            int width = resultSet.getInteger(row.getPosition(), 4);
            row.loadRow();
            int height = resultSet.getInteger(row.getPosition(), 5);
            // Every item here gets true for its expired argument and the day-number URI as its
            // eighth argument; the bucket is built with id 0 and start index 0.
            StoryItem storyItem = new StoryMediaItem(itemId, storyId, owner, true, uri, mimeType, thumbnailUri, dayUri, valueOf, typeCode, 1, true, width, height);
            arrayList.add(storyItem);
            if (!row.moveToNext()) {
                break;
            }
            row.loadRow();
            if (day != (resultSet.getLong(row.getPosition(), 10) + offset) / 86400000L) {
                // Steps back so the cursor rests on the last row of this day, leaving the next
                // day's first row unread.
                row.moveToPrevious();
                break;
            }
        }
        return new StoryBucket(0, bucketTimestamp, arrayList, 0);
    }
}
