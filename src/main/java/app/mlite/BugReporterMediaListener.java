/*
 * Appends the path of each attached media file to the bug report activity's attachment store and
 * then tells its adapter to redraw. The video flag and every progress callback are ignored.
 */
package app.mlite;

import com.ralteria.mlite.bugreporter.view.BugReporterActivity;
import com.ralteria.mlite.util.media.MediaFileMetadata;

public final class BugReporterMediaListener implements MediaAttachListener {
    public final BugReporterActivity activity;

    public BugReporterMediaListener(BugReporterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMediaAttached(MediaFileMetadata file, boolean asVideo) {
        BugReporterActivity activity = this.activity;
        String filePath = file.path;
        activity.attachmentStore.paths.add(filePath);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onMediaProgress(int current, boolean onlyLast) {
    }
}
