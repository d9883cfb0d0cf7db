package app.mlite;

import android.view.View;

/** Downloads, or opens once downloaded, the file of the message whose view was tapped. */
public interface FileDownloadController {
    void onFileClick(View view);
}
