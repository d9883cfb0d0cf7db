/*
 * Keeps one manager for the process, made on the first getInstance. Each request records its
 * message id as the media viewer's pending message, then queues the download on a serial executor,
 * so downloads run one at a time in request order. The download picks a file name and copies the
 * bytes in from an http(s) connection or the content resolver; the listener is then called on the
 * executor's thread with a media source for the file, or with a result holding the error message.
 */
package app.mlite;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Fetches a message's media into the app's cache (media/ under the cache directory) on a
 * background thread, then tells the job's listener: the file for the viewer, or a failure.
 */
public final class MediaDownloadManager {
    private static MediaDownloadManager instance;

    private final Executor executor = MainThreadDispatcher.createSerialExecutor("MediaDownload");

    private MediaDownloadManager() {
    }

    public static synchronized MediaDownloadManager getInstance() {
        if (instance == null) {
            instance = new MediaDownloadManager();
        }
        return instance;
    }

    /** Starts the job's download; the listener hears how it ends. */
    public void addCompletionListener(MediaDownloadJob job, DownloadCompletionListener listener) {
        // Set on the caller's thread before queuing, so it names the latest request even while
        // earlier downloads still wait.
        ServiceLocator2.getInstance().mediaViewerState.pendingMessageId = job.info.id;
        executor.execute(() -> {
            File file;
            try {
                file = download(job);
            } catch (Exception e) {
                Logger.w("MediaDownloadManager", e, "media download failed");
                listener.onDownloadFinished(new DownloadResult(String.valueOf(e.getMessage())));
                return;
            }
            listener.onMediaViewerRequested(new MediaSource(job.info, Uri.fromFile(file).toString(),
                    file.getName(), job.contentType, 1, job.requestedAt));
        });
    }

    private static File download(MediaDownloadJob job) throws Exception {
        Context context = AppContextProvider.getContext();
        Uri source = Uri.parse(job.info.sourceUrl);
        File dir = new File(context.getCacheDir(), "media");
        dir.mkdirs();
        // A later download with the same name overwrites the earlier file.
        File file = new File(dir, fileName(job, source));
        String scheme = source.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(job.info.sourceUrl).openConnection();
            try {
                // Any status of 300 or more, redirects the connection did not follow included,
                // fails with that status.
                if (connection.getResponseCode() >= 300) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    copy(in, file);
                }
            } finally {
                connection.disconnect();
            }
        } else {
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                copy(in, file);
            }
        }
        return file;
    }

    /** The URL's last path segment, or the message id with the content type's extension. */
    private static String fileName(MediaDownloadJob job, Uri source) {
        String name = source.getLastPathSegment();
        // Keeps only the last name part, so a decoded segment such as "a/../b.jpg" becomes "b.jpg"
        // and the file stays in media/.
        name = name == null ? null : new File(name).getName();
        // The dot must not come first: "photo.jpg" is kept, while ".jpg" or "photo" fall through
        // to the name built from the id.
        if (name != null && name.indexOf('.') > 0) {
            return name;
        }
        String extension = job.contentType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(job.contentType);
        // For example, id "mid.$ab:1" with type image/jpeg gives "mid._ab_1.jpg"; a type with no
        // known extension adds none.
        return job.info.id.replaceAll("[^A-Za-z0-9._-]", "_") + (extension == null ? "" : "." + extension);
    }

    private static void copy(InputStream in, File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
