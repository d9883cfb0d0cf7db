/*
 * Handles media download events for one message row. A successful download runs an optional
 * completion action. A viewer request builds MediaViewerParams from the download's MediaSource and
 * the row, then launches MediaViewActivity. An error shows a toast and resets the shared media
 * viewer state. Start and cancel events do nothing.
 */
package app.mlite;

import android.content.Context;
import android.net.Uri;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.mediaview.view.MediaViewActivity;

/**
 * Generic callbacks that send the user to the mediaviewer when the download is finished.
 */
public final class DownloadCallbacks implements MediaLoadListener {
    public final Runnable completionAction;
    public final TimedName viewerCallback;
    public final UrlRow messageData;

    public DownloadCallbacks(Runnable completionAction, UrlRow data, TimedName viewerCallback) {
        this.completionAction = completionAction;
        this.messageData = data;
        this.viewerCallback = viewerCallback;
    }
    @Override
    public void onDownloadStarted(String messageId) {
    }

    @Override
    public void onDownloadSuccess(String messageId) {
        // completionAction may be null, and then a successful download has no effect here.
        if (completionAction != null) {
            completionAction.run();
        }
    }

    @Override
    public void onDownloadCancelled(String messageId) {

    }

    @Override
    public void openMediaViewer(Context context, MediaSource mediaSource) {
        UrlRow message = this.messageData;
        String mimeType = message.getMimeType();
        String caption = message.getUrl();
        boolean isVoiceNote = false;
        // isVoiceNote is true only when the row type is 3 and the mime type counts as audio. Every
        // other combination stays false.
        if (message.getType() == 3 && MediaTypeUtil.isAudioType(mimeType)) {
            isVoiceNote = true;
        }

        // The source uri is passed twice, once parsed by DateLabelFormatter2.parse and once
        // unchanged. The row's getUrl value is parsed into the caption slot, and the media type is
        // derived from the file name.
        MediaViewerParams mediaViewerParams = new MediaViewerParams(
                mediaSource.info.id,
                new ThreadKey(mediaSource.info.threadId),
                DateLabelFormatter2.parse(mediaSource.uri),
                mediaSource.fileName,
                mediaSource.uri,
                DateLabelFormatter2.parse(""),
                false,
                DateLabelFormatter2.parse(caption),
                mimeType,
                mediaSource.info.sourceUrl,
                mediaSource.contentType,
                MediaViewerParams.getMediaType(mediaSource.fileName),
                1,
                isVoiceNote);

        // A source kind of 2 becomes the boolean flag. A timestamp of 0 is passed as null, so the
        // viewer receives no timestamp in that case.
        MediaViewActivity.launch(
                context,
                mediaViewerParams,
                mediaSource.kind == 2,
                mediaSource.timestamp == 0 ? null : mediaSource.timestamp,
                viewerCallback);
    }

    @Override
    public void showError(String error) {
        ToastHelper.show(2131820911);
        // This is the same shared viewer reset that MediaDownloadCompletionListener performs
        // before it opens the viewer.
        ServiceLocator2.getInstance().mediaViewerState.reset();
    }
}
