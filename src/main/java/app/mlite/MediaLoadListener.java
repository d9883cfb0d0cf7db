package app.mlite;

import android.content.Context;

/** Told how a message's media download goes; on success it may open the media viewer. */
public interface MediaLoadListener {
    void onDownloadStarted(String messageId);

    void onDownloadSuccess(String messageId);

    void onDownloadCancelled(String messageId);

    /** The media is on the device: show it. */
    void openMediaViewer(Context context, MediaSource mediaSource);

    void showError(String error);
}
