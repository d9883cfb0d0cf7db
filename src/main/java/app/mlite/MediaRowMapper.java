/*
 * Maps one cursor row into a StoryBucket that holds exactly one StoryMediaItem. The row's
 * CQLResultSet is read by column index, with prepare called on the row before reads. The media URL
 * comes from column 16 when present; otherwise it comes from column 11 or from a URL built from
 * column 12, depending on whether the time in column 13 has already passed. The preview URL comes
 * from column 17, and the other columns fill the remaining item and bucket fields.
 */
package app.mlite;

import android.net.Uri;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class MediaRowMapper implements StoryMapper {
    @Override
    public final StoryItem mapRow(RowView rowView) {
        CursorRow cursorRow = (CursorRow) rowView;
        ArrayList<StoryMediaItem> arrayList = new ArrayList<>();
        cursorRow.prepare();
        CQLResultSet cQLResultSet = cursorRow.resultSet;

        // Handle media URL
        String mediaUrl = "";
        // Column 16 takes precedence. When both it and column 11 are null, mediaUrl stays empty.
        if (!cQLResultSet.isNull(cursorRow.getPosition(), 16)) {
            cursorRow.prepare();
            mediaUrl = cQLResultSet.getString(cursorRow.getPosition(), 16);
        } else {
            cursorRow.prepare();
            if (!cQLResultSet.isNull(cursorRow.getPosition(), 11)) {
                cursorRow.prepare();
                cursorRow.prepare();
                // Column 12 is used only when it and column 13 are non-null, column 12 is
                // non-empty, and column 13's seconds value converted to milliseconds is before the
                // current time. For example, 60 s becomes 60000 ms before the comparison. Every
                // other case falls back to column 11.
                if (!cQLResultSet.isNull(cursorRow.getPosition(), 12)) {
                    cursorRow.prepare();
                    if (!cQLResultSet.isNull(cursorRow.getPosition(), 13)) {
                        cursorRow.prepare();
                        long timestamp = TimeUnit.SECONDS.toMillis(cQLResultSet.getLong(cursorRow.getPosition(), 13));
                        if (timestamp < System.currentTimeMillis()) {
                            cursorRow.prepare();
                            String url = cQLResultSet.getString(cursorRow.getPosition(), 12);
                            if (url == null || url.isEmpty()) {
                                mediaUrl = cQLResultSet.getString(cursorRow.getPosition(), 11);
                            } else {
                                AuthData authData = AuthProvider.getAuthData();
                                // The column 12 value is placed right after a fixed web host. The
                                // access token and device id from AuthProvider follow as extra
                                // query parameters, joined directly with an & sign.
                                mediaUrl = String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", url, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
                            }
                        } else {
                            mediaUrl = cQLResultSet.getString(cursorRow.getPosition(), 11);
                        }
                    } else {
                        mediaUrl = cQLResultSet.getString(cursorRow.getPosition(), 11);
                    }
                } else {
                    mediaUrl = cQLResultSet.getString(cursorRow.getPosition(), 11);
                }
            }
        }

        // Handle preview URL
        cursorRow.prepare();
        // The preview URL is read only when column 17 is non-null.
        String previewUrl = "";
        if (!cQLResultSet.isNull(cursorRow.getPosition(), 17)) {
            cursorRow.prepare();
            previewUrl = cQLResultSet.getString(cursorRow.getPosition(), 17);
        }

        // Get other fields
        cursorRow.prepare();
        long storyId = cQLResultSet.getLong(cursorRow.getPosition(), 0);
        cursorRow.prepare();
        long createdTime = cQLResultSet.getLong(cursorRow.getPosition(), 4);
        cursorRow.prepare();
        String caption = cQLResultSet.getString(cursorRow.getPosition(), 5);
        cursorRow.prepare();
        boolean expandable = cQLResultSet.getBoolean(cursorRow.getPosition(), 6);
        // image and sourceUri are both parsed from the same mediaUrl.
        Uri image = UriParser.toUri(mediaUrl);

        // Determine media type and MIME type
        cursorRow.prepare();
        int mediaType = cQLResultSet.getInteger(cursorRow.getPosition(), 10);
        String mimeType = "image/jpeg";
        // Type 2 or 3 gives video/mp4; any other value, 1 included, gives image/jpeg.
        if (mediaType != 1 && (mediaType == 2 || mediaType == 3)) {
            mimeType = "video/mp4";
        }

        // Parse URIs
        Uri previewUri = UriParser.toUri(previewUrl);
        Uri sourceUri = UriParser.toUri(mediaUrl);
        cursorRow.prepare();
        // Column 9 is read as a long and stored as its decimal string, so 42 becomes "42".
        String mediaKey = String.valueOf(cQLResultSet.getLong(cursorRow.getPosition(), 9));
        cursorRow.prepare();
        int mediaTypeValue = cQLResultSet.getInteger(cursorRow.getPosition(), 10);
        // Maps column 10 for the item: 2 or 3 give 3, and every other value gives 2. For example,
        // 1 gives 2 because the first part is true and 1 is not 3. For 2, neither 2 == 1 nor 2 !=
        // 2 holds, so the result is 3.
        int mappedMediaType = (mediaTypeValue == 1 || mediaTypeValue != 2) && mediaTypeValue != 3 ? 2 : 3;
        cursorRow.prepare();
        int width = cQLResultSet.getInteger(cursorRow.getPosition(), 14);
        cursorRow.prepare();
        int height = cQLResultSet.getInteger(cursorRow.getPosition(), 15);

        // Create StoryMediaItem
        StoryMediaItem mediaItem = new StoryMediaItem(
                storyId,
                createdTime,
                caption,
                expandable,
                image,
                mimeType,
                previewUri,
                sourceUri,
                mediaKey,
                mappedMediaType,
                1,
                true,
                width,
                height
        );

        arrayList.add(mediaItem);

        // Get bucket data
        cursorRow.prepare();
        // The bucket time reads column 4 again, the same value as the item's created time.
        long bucketId = cQLResultSet.getLong(cursorRow.getPosition(), 1);
        cursorRow.prepare();
        long bucketTime = cQLResultSet.getLong(cursorRow.getPosition(), 4);

        return new StoryBucket(bucketId, bucketTime, arrayList, 0);
    }
}
