/*
 * Runs a MediaCursorQuery through the given executor and turns each cursor row into a
 * TransformRequest. Each row first builds a MediaStats through MediaStatsBuilder, then fills a
 * TransformResponse and calls build. The wrapper is closed on both the normal and the failing
 * path. The method is static synchronized, so concurrent callers run one at a time on the class
 * lock.
 */
package app.mlite;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class MediaCursorReader {
   public static synchronized List readMediaItems(QueryExecutor executor) {
      Cursor queryCursor = (Cursor)executor.execute(new MediaCursorQuery());
      CursorWrapper wrapper = new CursorWrapperImpl(queryCursor);
      List items;
      try {
         // The capacity of 4 is only a starting size; a cursor with no rows returns an empty list.
         items = new ArrayList(4);
         while (wrapper.moveToNext()) {
            Cursor cursor = wrapper.cursor;
            long id = cursor.getLong(14);
            MediaStatsBuilder statsBuilder = new MediaStatsBuilder(id);
            statsBuilder.createdAt = cursor.getLong(14);
            statsBuilder.modifiedAt = cursor.getLong(15);
            statsBuilder.codec = cursor.getString(12);
            statsBuilder.mimeType = cursor.getString(16);
            statsBuilder.durationMs = cursor.getLong(19);
            statsBuilder.bitrate = cursor.getLong(20);
            MediaStats stats = statsBuilder.build();
            int mediaType = cursor.getInt(17);
            int itemWidth = cursor.getInt(3);
            String sourceName = cursor.getString(4);
            String displayName = cursor.getString(5);
            String tag = cursor.getString(1);
            String folderName = cursor.getString(2);
            String type = cursor.getString(8);
            String path = cursor.getString(10);
            String extra = cursor.getString(21);
            // This constructor reads the file length at path right here, so every row costs one
            // file-system call.
            TransformResponse response = new TransformResponse(mediaType, itemWidth, sourceName, displayName, tag, folderName, type, path, extra);
            response.retryCount = cursor.getInt(7);
            response.outputPath = cursor.getString(9);
            response.priority = cursor.getInt(13);
            response.stats = stats;
            boolean enabled;
            // Any nonzero stored value counts as enabled; for example, 2 maps to true.
            if (cursor.getInt(18) != 0) {
               enabled = true;
            } else {
               enabled = false;
            }

            response.isEnabled = enabled;
            items.add(response.build());
         }
      } catch (Throwable e) {
         try {
            wrapper.close();
         } catch (Throwable closeError) {
            // Ignored so that the original failure is rethrown.
         }
         throw e;
      }

      // This close runs only after the loop ends normally; the catch above covers the failing
      // path.
      wrapper.close();
      return items;
   }
}
