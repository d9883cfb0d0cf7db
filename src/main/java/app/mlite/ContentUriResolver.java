package app.mlite;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The file behind a content uri, when its provider names one (the media store's data column). */
public final class ContentUriResolver {
    private ContentUriResolver() {
    }

    /** The file path, or null when the provider gives none. */
    public static String getFilePath(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
