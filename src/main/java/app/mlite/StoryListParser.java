/*
 * Turns a whole cursor of story rows into one StoryBucket, walking from the first row to the last.
 * For each row it picks a media URL and a thumbnail URL, reads the ids, owner, expired flag, media
 * kind and size, and builds a StoryMediaItem. The bucket's id and timestamp come from the first
 * row. The starting index is the position of the first item whose isExpired is false.
 */
package app.mlite;

import android.net.Uri;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class StoryListParser implements RowParser {
    @Override
    public final StoryModel parse(RowView rowView) {
        long bucketTimestamp;
        CursorRow row = (CursorRow) rowView;
        List arrayList = new ArrayList();
        // bucketId stays 0, and bucketTimestamp is set to 0, when the cursor has no first row; the
        // bucket then holds an empty list.
        long bucketId = 0;
        if (row.moveToFirst()) {
            row.loadRow();
            CQLResultSet resultSet = row.resultSet;
            bucketId = resultSet.getLong(row.getPosition(), 0);
            row.loadRow();
            bucketTimestamp = resultSet.getLong(row.getPosition(), 8);
            do {
                String mediaUrl;
                String thumbnailUrl;
                // Once the stored time has passed, the web.facebook.com path with the session's
                // access token is used instead of the plain URL, if such a path is present.
                row.loadRow();
                // Columns 21, 22 and 23 form the URL group tried first, and columns 16, 17 and 18
                // are the fallback group used when column 21 is null. In each group the first
                // column is the stored URL, the second is read as seconds and compared with the
                // current clock, and the third is a path appended to the fixed host.
                if (resultSet.isNull(row.getPosition(), 21)) {
                    row.loadRow();
                    // If column 16 is also null, the media URL is the empty string, and that is
                    // what toUri later receives.
                    if (resultSet.isNull(row.getPosition(), 16)) {
                        mediaUrl = "";
                    } else {
                        row.loadRow();
                        row.loadRow();
                        boolean hasWebPath = !resultSet.isNull(row.getPosition(), 18);
                        if (!hasWebPath) {
                            mediaUrl = resultSet.getString(row.getPosition(), 16);
                        } else {
                            row.loadRow();
                            if (resultSet.isNull(row.getPosition(), 17)) {
                                mediaUrl = resultSet.getString(row.getPosition(), 16);
                            } else {
                                row.loadRow();
                                // Worked time: a stored 1,000 seconds becomes 1,000,000 ms, which
                                // is earlier than any current clock reading, so the path form is
                                // used. A time still in the future keeps column 16.
                                if (TimeUnit.SECONDS.toMillis(resultSet.getLong(row.getPosition(), 17)) < System.currentTimeMillis()) {
                                    row.loadRow();
                                    String webPath = resultSet.getString(row.getPosition(), 18);
                                    // A null or empty path falls back to the stored URL, so no URL
                                    // made of the host alone is built.
                                    if (webPath == null || webPath.isEmpty()) {
                                        mediaUrl = resultSet.getString(row.getPosition(), 16);
                                    } else {
                                        AuthData authData = AuthProvider.getAuthData();
                                        // The format adds no '?', so the token and device id are
                                        // joined with '&' onto whatever the path already holds.
                                        // The auth data is fetched at parse time for every row
                                        // that takes this form.
                                        mediaUrl = String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", webPath, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
                                    }
                                } else {
                                    mediaUrl = resultSet.getString(row.getPosition(), 16);
                                }
                            }
                        }
                    }
                } else {
                    row.loadRow();
                    row.loadRow();
                    // Same rule as the fallback group, one column set up: 23 is the path, 22 the
                    // time in seconds, and 21 the URL used whenever the path form is not chosen.
                    boolean hasWebPath = !resultSet.isNull(row.getPosition(), 23);
                    if (!hasWebPath) {
                        mediaUrl = resultSet.getString(row.getPosition(), 21);
                    } else {
                        row.loadRow();
                        if (resultSet.isNull(row.getPosition(), 22)) {
                            mediaUrl = resultSet.getString(row.getPosition(), 21);
                        } else {
                            row.loadRow();
                            if (TimeUnit.SECONDS.toMillis(resultSet.getLong(row.getPosition(), 22)) < System.currentTimeMillis()) {
                                row.loadRow();
                                String webPath = resultSet.getString(row.getPosition(), 23);
                                if (webPath == null || webPath.isEmpty()) {
                                    mediaUrl = resultSet.getString(row.getPosition(), 21);
                                } else {
                                    AuthData authData = AuthProvider.getAuthData();
                                    mediaUrl = String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", webPath, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
                                }
                            } else {
                                mediaUrl = resultSet.getString(row.getPosition(), 21);
                            }
                        }
                    }
                }
                row.loadRow();
                // The thumbnail follows the same rule on columns 29, 30 and 31, with 30 as the
                // path and 31 as the time; a null column 29 gives the empty string.
                if (resultSet.isNull(row.getPosition(), 29)) {
                    thumbnailUrl = "";
                } else {
                    row.loadRow();
                    row.loadRow();
                    if (!resultSet.isNull(row.getPosition(), 30)) {
                        row.loadRow();
                        if (resultSet.isNull(row.getPosition(), 31)) {
                            thumbnailUrl = resultSet.getString(row.getPosition(), 29);
                        } else {
                            row.loadRow();
                            if (TimeUnit.SECONDS.toMillis(resultSet.getLong(row.getPosition(), 31)) < System.currentTimeMillis()) {
                                row.loadRow();
                                String webPath = resultSet.getString(row.getPosition(), 30);
                                if (webPath == null || webPath.isEmpty()) {
                                    thumbnailUrl = resultSet.getString(row.getPosition(), 29);
                                } else {
                                    AuthData authData = AuthProvider.getAuthData();
                                    thumbnailUrl = String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", webPath, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
                                }
                            } else {
                                thumbnailUrl = resultSet.getString(row.getPosition(), 29);
                            }
                        }
                    } else {
                        thumbnailUrl = resultSet.getString(row.getPosition(), 29);
                    }
                }
                row.loadRow();
                long itemId = resultSet.getLong(row.getPosition(), 4);
                row.loadRow();
                long storyId = resultSet.getLong(row.getPosition(), 8);
                row.loadRow();
                String owner = resultSet.getString(row.getPosition(), 7);
                row.loadRow();
                // Column 38 feeds the expired flag, which later decides the starting index.
                boolean expired = resultSet.getBoolean(row.getPosition(), 38);
                Uri uri = DateLabelFormatter2.toUri(mediaUrl);
                row.loadRow();
                int mediaKind = resultSet.getInteger(row.getPosition(), 15);
                // Kind 2 or 3 maps to video/mp4 and type code 3; kind 1 and every other value map
                // to image/jpeg and type code 2, so an unknown kind is handled as an image.
                String mimeType = (mediaKind == 1 || !(mediaKind == 2 || mediaKind == 3)) ? "image/jpeg" : "video/mp4";
                Uri thumbnailUri = DateLabelFormatter2.toUri(thumbnailUrl);
                // The same media URL is parsed a second time for the item's eighth argument, so
                // both URIs come from one string.
                Uri mediaUri = DateLabelFormatter2.toUri(mediaUrl);
                row.loadRow();
                // Column 14 is passed on as its decimal text.
                String valueOf = String.valueOf(resultSet.getLong(row.getPosition(), 14));
                row.loadRow();
                int typeKind = resultSet.getInteger(row.getPosition(), 15);
                int typeCode = (typeKind == 1 || !(typeKind == 2 || typeKind == 3)) ? 2 : 3;
                row.loadRow();
                int width = resultSet.getInteger(row.getPosition(), 19);
                row.loadRow();
                int height = resultSet.getInteger(row.getPosition(), 20);
                StoryItem storyItem = new StoryMediaItem(itemId, storyId, owner, expired, uri, mimeType, thumbnailUri, mediaUri, valueOf, typeCode, 1, true, width, height);
                arrayList.add(storyItem);
            } while (row.moveToNext());
        } else {
            bucketTimestamp = 0;
        }
        // Example: expired flags [true, true, false, true] give startIndex 2; if every item is
        // expired, or there are none, startIndex stays 0.
        int startIndex = 0;
        for (int index = 0; index < arrayList.size(); index++) {
            if (!((StoryItem) arrayList.get(index)).isExpired()) {
                startIndex = index;
                break;
            }
        }
        return new StoryBucket(bucketId, bucketTimestamp, arrayList, startIndex);
    }
}
