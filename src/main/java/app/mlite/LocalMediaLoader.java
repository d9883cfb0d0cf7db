package app.mlite;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ralteria.mlite.mediapicker.loader.LocalMediaLoader$LoadMediaTask;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

/**
 * Loads the device's photos and videos for the media picker off the main thread and posts the
 * results, in batches, to the listener on the main thread.
 */
public final class LocalMediaLoader {
    private static final ExecutorService loadExecutor = MainThreadDispatcher.createExecutor(1, "LocalMediaLoader");

    public final ContentResolver resolver;
    public final MediaQuery query;
    public final MediaStoreSource imageSource;
    public final MediaStoreSource videoSource;
    public final Executor mapExecutor = MainThreadDispatcher.createExecutor(1, "LocalMediaTitles");
    /** Display names of the media files by path; made again for each load. */
    public FutureTask<Map<String, String>> mapFuture;
    /** Gets the results; null once released, and then results are dropped. */
    public MediaPickerLoadListener listener;
    public LoadBatchConfig batchConfig;

    public LocalMediaLoader(ContentResolver resolver, MediaQuery query) {
        this.resolver = resolver;
        this.query = query;
        this.imageSource = new MediaStoreSource(resolver, false);
        this.videoSource = new MediaStoreSource(resolver, true);
    }

    /** Starts a load; the results go to the listener. */
    public void load() {
        ContentResolver contentResolver = this.resolver;
        this.mapFuture = new FutureTask<>(() -> readDisplayNames(contentResolver));
        loadExecutor.execute(new LocalMediaLoader$LoadMediaTask(this, this.query));
    }

    private static Map<String, String> readDisplayNames(ContentResolver resolver) {
        Map<String, String> names = new HashMap<>();
        Cursor cursor = resolver.query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME},
                MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?, ?)",
                new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)},
                null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String name = cursor.getString(1);
                    if (path != null && name != null) {
                        names.put(path, name);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return names;
    }

    /** Stops delivering results. */
    public static void release(LocalMediaLoader loader) {
        loader.listener = null;
        FutureTask<Map<String, String>> future = loader.mapFuture;
        if (future != null) {
            future.cancel(true);
        }
    }

    public static void closeCursor(Iterator iterator) {
        if (iterator instanceof Closeable) {
            try {
                ((Closeable) iterator).close();
            } catch (IOException e) {
                // Nothing more can be done with a cursor that fails to close.
            }
        }
    }
}
