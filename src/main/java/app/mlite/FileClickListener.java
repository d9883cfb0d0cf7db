package app.mlite;

import android.view.View;

/** A tap on a file message's name, or on its row (where a tap on its picture goes), downloads or opens the file. */
public final class FileClickListener implements View.OnClickListener {
    public final FileDownloadController downloadController;

    public FileClickListener(FileDownloadController downloadController) {
        this.downloadController = downloadController;
    }

    @Override
    public void onClick(View view) {
        if (downloadController != null) {
            downloadController.onFileClick(view);
        }
    }
}
