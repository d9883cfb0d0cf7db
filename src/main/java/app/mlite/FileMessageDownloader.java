package app.mlite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.threadview.view.ThreadViewMessagesAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Opens the file of a conversation's file row with the system's viewer. The first tap downloads it
 * from the message's playable URL through the app's HTTP client into the app's files (files/ under
 * the files directory), on a background thread; later taps open the copy there.
 */
public final class FileMessageDownloader implements FileDownloadController {
    private final Executor executor = MainThreadDispatcher.createSerialExecutor("FileDownload");

    /** The tapped view is in a row of the conversation's list; the row's message is the file's. */
    @Override
    public void onFileClick(View view) {
        View item = view;
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        RecyclerView list = (RecyclerView) item.getParent();
        MessageListCursor message = new MessageListCursor(((ThreadViewMessagesAdapter) list.getAdapter()).rows.resultSet);
        if (!message.moveToPosition(list.getChildAdapterPosition(item))) {
            return;
        }
        Context context = view.getContext();
        File dir = new File(context.getFilesDir(), "files");
        // The message id keeps apart files of the same name; the name is the message's text.
        File file = new File(dir, (message.getMessageId() + "_" + message.getText()).replaceAll("[^A-Za-z0-9._-]", "_"));
        String url = message.getUrl();
        String mimeType = message.getMimeType();
        executor.execute(() -> {
            if (!file.exists()) {
                dir.mkdirs();
                try (InputStream in = new UriDownloader(HttpClientProvider.get()).load(Uri.parse(url), 0).stream;
                     OutputStream out = new FileOutputStream(file)) {
                    IoUtil.copy(in, out, null);
                } catch (Exception e) {
                    Logger.w("FileMessageDownloader", e, "file download failed");
                    file.delete();
                    return;
                }
            }
            // The viewer reads the file through the app's file provider.
            MainThreadDispatcher.post(() -> {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(FileProvider.getUriForFile(context, "com.ralteria.mlite.fileprovider", file), mimeType)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                } catch (ActivityNotFoundException e) {
                    Logger.w("FileMessageDownloader", e, "no viewer for file");
                }
            });
        });
    }
}
