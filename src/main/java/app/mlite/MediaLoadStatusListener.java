/*
 * Routes media load events to a host. Loaded media is rendered through the host's renderer with
 * the host's own context. An error hides the loading view and shows a fixed message. Download
 * start, success and cancel are ignored.
 */
package app.mlite;

import android.content.Context;

public final class MediaLoadStatusListener implements MediaLoadListener {
    public final MediaLoadHost host;

    @Override
    public final void onDownloadSuccess(String str) {
    }

    @Override
    public final void onDownloadStarted(String str) {
    }

    public MediaLoadStatusListener(MediaLoadHost mediaLoadHost) {
        this.host = mediaLoadHost;
    }

    @Override
    public final void openMediaViewer(Context context, MediaSource loadedMedia) {
        MediaLoadHost mediaLoadHost = this.host;
        // The context argument is not used; the host's context is passed instead.
        mediaLoadHost.renderer.renderMedia(mediaLoadHost.context, loadedMedia);
    }

    @Override
    public final void showError(String str) {
        MediaLoadHost mediaLoadHost = this.host;
        mediaLoadHost.loadingView.setVisibility(8);
        // The error text passed in is not shown; a fixed string resource replaces it.
        mediaLoadHost.errorView.setText(2131820911);
    }

    @Override
    public final void onDownloadCancelled(String str) {
    }
}
