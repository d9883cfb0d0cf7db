package app.mlite;

import android.content.Context;

/**
 * Actor to kick off media jobs
 */
public final class DownloadStarter implements ActionRunner {
    public final Context context;
    public final MediaDownloadJob job;
    public final MediaLoadListener callbacks;
    public final ImageRequestFactory lifecycle;

    public DownloadStarter(
            MediaDownloadJob job,
            Context context,
            ImageRequestFactory lifecycle,
            MediaLoadListener callbacks) {
        this.job = job;
        this.context = context;
        this.lifecycle = lifecycle;
        this.callbacks = callbacks;
    }

    /**
     * The job is marked active first, so listeners of earlier jobs stop opening the viewer. The
     * start is reported before the completion listener is registered; success comes when the
     * download has finished.
     */
    @Override
    public void startDownload() {
        // Same lock as the read in MediaDownloadCompletionListener.
        synchronized (ActiveDownloadHolder.class) {
            ActiveDownloadHolder.activeJob = job;
        }
        callbacks.onDownloadStarted(job.info.id);
        MediaDownloadManager.getInstance().addCompletionListener(
                job,
                new MediaDownloadCompletionListener(context, lifecycle, callbacks, job));
    }
}
