/*
 * Receives completion events and media-viewer requests for one MediaDownloadJob, and forwards each
 * one as a task posted to the main thread. Posting happens only while the weakly held host still
 * exists and reports isActive. Context, host and callbacks are held through weak references, so
 * this listener does not keep them reachable. The job is held strongly so it can be compared with
 * ActiveDownloadHolder.activeJob, which DownloadStarter sets before it registers this listener.
 */
package app.mlite;

import android.content.Context;

import com.ralteria.mlite.threadview.actions.model.MediaDownloadAction$DownloadCompletionListener$1;
import com.ralteria.mlite.threadview.actions.model.MediaDownloadAction$DownloadCompletionListener$2;

import java.lang.ref.WeakReference;

/**
 * Listener to be used when specifically downloading media
 */
public final class MediaDownloadCompletionListener implements DownloadCompletionListener {

    public final WeakReference<Context> contextRef;
    public final WeakReference<ImageRequestFactory> hostRef;
    public final WeakReference<MediaLoadListener> callbacksRef;
    public final MediaDownloadJob job;

    public MediaDownloadCompletionListener(
            Context context, ImageRequestFactory host, MediaLoadListener callbacks, MediaDownloadJob job) {
        this.contextRef = new WeakReference<>(context);
        this.hostRef = new WeakReference<>(host);
        this.callbacksRef = new WeakReference<>(callbacks);
        this.job = job;
    }

    @Override
    public void onDownloadFinished(final DownloadResult result) {
        MediaDownloadAction$DownloadCompletionListener$1 task =
                new MediaDownloadAction$DownloadCompletionListener$1(this, result);
        // If the host has been collected or is inactive, the task is created but never posted.
        ImageRequestFactory host = hostRef.get();
        if (host != null && host.isActive()) {
            MainThreadDispatcher.post(task);
        }
    }

    @Override
    public void onMediaViewerRequested(final MediaSource mediaSource) {
        // The shared viewer state is reset before the job check, so it is reset even when the
        // request is then ignored.
        ServiceLocator2.getInstance().mediaViewerState.reset();
        // This read locks on the same class object that DownloadStarter locks on when it writes
        // activeJob. A job started later replaces this one, which makes the current request stale.
        synchronized (ActiveDownloadHolder.class) {
            if (ActiveDownloadHolder.activeJob != job) {
                Logger.d("MediaDownloadAction", "Different job in foreground, don't open media viewer");
                return;
            }
        }
        MediaDownloadAction$DownloadCompletionListener$2 task =
                new MediaDownloadAction$DownloadCompletionListener$2(this, mediaSource);
        ImageRequestFactory host = hostRef.get();
        if (host != null && host.isActive()) {
            MainThreadDispatcher.post(task);
        }
    }
}
