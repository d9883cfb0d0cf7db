/*
 * Turns a media query into a content resolver query over the video table or the image table of the
 * media store. It returns a lazy iterator that maps each cursor row to a LocalMedia. query picks
 * the table, the MIME filter and the column list, and CursorIterator reads those columns back by
 * position, so the two must change together. Rows come sorted by date taken, then date added, both
 * descending.
 */
package app.mlite;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Reads the device's images or videos from the media store, newest first. */
public final class MediaStoreSource {
    public final ContentResolver resolver;
    /**
     * Fixed per instance: true reads only the video table, false only the image table, so images
     * and videos need two sources.
     */
    public final boolean videos;

    public MediaStoreSource(ContentResolver resolver, boolean videos) {
        this.resolver = resolver;
        this.videos = videos;
    }

    /** The matching items; close the iterator with LocalMediaLoader.closeCursor when done. */
    public Iterator<LocalMedia> query(MediaQuery query) {
        Uri uri;
        String selection;
        String[] args;
        // A video source ignores includePhotos and includeGifs: it returns every video, or none
        // when videos are not wanted.
        if (this.videos) {
            if (!query.includeVideos) {
                return Collections.emptyIterator();
            }
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            selection = null;
            args = null;
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // GIFs sit in the image table, so this case splits on MIME type. Both flags give no
            // filter, photos alone exclude image/gif, GIFs alone keep only image/gif, and neither
            // flag skips the query.
            if (query.includePhotos && query.includeGifs) {
                selection = null;
                args = null;
            } else if (query.includePhotos) {
                selection = MediaStore.MediaColumns.MIME_TYPE + " != ?";
                args = new String[]{"image/gif"};
            } else if (query.includeGifs) {
                selection = MediaStore.MediaColumns.MIME_TYPE + " = ?";
                args = new String[]{"image/gif"};
            } else {
                return Collections.emptyIterator();
            }
        }
        // Read positions follow this order: _ID 0, DATA 1, MIME_TYPE 2, WIDTH 3, HEIGHT 4,
        // DATE_TAKEN 5, DATE_ADDED 6, TITLE 7, and ORIENTATION 8 for images only.
        List<String> projection = new ArrayList<>();
        Collections.addAll(projection, MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DATE_TAKEN,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.TITLE);
        if (!this.videos) {
            projection.add(MediaStore.Images.ImageColumns.ORIENTATION);
        }
        Cursor cursor = this.resolver.query(uri, projection.toArray(new String[0]), selection, args,
                MediaStore.MediaColumns.DATE_TAKEN + " DESC, " + MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor gives an empty iterator, which is not a CursorIterator and has nothing to
        // close.
        if (cursor == null) {
            return Collections.emptyIterator();
        }
        return new CursorIterator(cursor, this.videos);
    }

    /** Walks a media store cursor, one item per row. */
    public static final class CursorIterator implements Iterator<LocalMedia>, Closeable {
        private final Cursor cursor;
        private final boolean videos;
        /**
         * Set once the cursor has moved to the pending row, so repeated hasNext calls do not skip
         * rows; next clears it.
         */
        private boolean moved;
        private boolean hasRow;

        CursorIterator(Cursor cursor, boolean videos) {
            this.cursor = cursor;
            this.videos = videos;
        }

        @Override
        public boolean hasNext() {
            if (!this.moved) {
                this.hasRow = !this.cursor.isClosed() && this.cursor.moveToNext();
                this.moved = true;
            }
            return this.hasRow;
        }

        @Override
        public LocalMedia next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            this.moved = false;
            Cursor c = this.cursor;
            long dateTaken = c.getLong(5);
            // A zero date taken falls back to date added scaled to milliseconds, e.g. 1000 becomes
            // 1000000.
            if (dateTaken == 0L) {
                // date_added is in seconds, date_taken in milliseconds.
                dateTaken = c.getLong(6) * 1000L;
            }
            String mimeType = c.getString(2);
            if (mimeType == null) {
                mimeType = this.videos ? "video/mp4" : "image/jpeg";
            }
            // Index 8 exists only in the image projection, so videos must not read it.
            int orientation = this.videos ? 0 : c.getInt(8);
            return new LocalMedia(c.getLong(0), c.getString(1), mimeType, c.getInt(3), c.getInt(4), orientation, dateTaken, c.getString(7));
        }

        @Override
        public void close() {
            this.cursor.close();
        }
    }
}
