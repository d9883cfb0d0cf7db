/*
 * Saves a story from its bottom-sheet menu. onClick works out the source and target file on the
 * main thread. A new thread named StorySave then runs save and, only if save returns, broadcasts a
 * media scan request. save creates the folder when needed and streams bytes from a web URL or from
 * the content resolver. Any IOException ends as a warning log line, with nothing else reported.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.facebook.mig.lite.bottomsheet.menu.MigBottomSheetMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Closes the menu and copies the story's photo or video into the app's folder of the shared
 * pictures directory (off the main thread), then has the media scanner index it.
 */
public final class SaveMenuItemClickListener implements View.OnClickListener {
    public final MigBottomSheetMenu menu;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ActionDispatcher actionDispatcher;
    public final MediaItem mediaItem;

    public SaveMenuItemClickListener(MigBottomSheetMenu menu, Context context, FragmentManager fragmentManager, ActionDispatcher actionDispatcher, MediaItem mediaItem) {
        this.menu = menu;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.actionDispatcher = actionDispatcher;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onClick(View view) {
        menu.dismissAllowingStateLoss();
        // The application context is captured for the background thread so that the thread does
        // not hold the caller's context.
        Context appContext = context.getApplicationContext();
        Uri source = Uri.parse(mediaItem.path);
        String type = mediaItem.getMimeType();
        // A type that MediaTypeUtil counts as video gets .mp4; a blank type or any other type gets
        // .jpeg.
        String extension = !MediaTypeUtil.isBlank(type) && MediaTypeUtil.isVideo(type) ? ".mp4" : ".jpeg";
        // The name depends only on the item id, so saving the same story again overwrites the
        // earlier file, because FileOutputStream truncates it.
        File target = new File(ExternalStorage.saveDirectory, "STORY_" + mediaItem.getItemId() + extension);
        new Thread(() -> {
            try {
                save(appContext, source, target);
                appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.fromFile(target)));
            } catch (IOException e) {
                AppLog.warn("StoryViewerSaveMenuItem", "Could not save the story: " + e.getMessage());
            }
        }, "StorySave").start();
    }

    static void save(Context context, Uri source, File target) throws IOException {
        File directory = target.getParentFile();
        // mkdirs is tried only when the folder is absent, and its false result means the folder
        // could not be created.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Failed to create " + directory);
        }
        String scheme = source.getScheme();
        // http and https sources are read over the network; any other scheme goes through the
        // content resolver. Both streams are closed by the try-with-resources block.
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(source.toString()).openStream()
                : context.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            // The content resolver can return null instead of a stream, and reading from null
            // would fail on the first read.
            if (in == null) {
                throw new IOException("No content at " + source);
            }
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1, and writes only the bytes actually
            // read.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
    }
}
