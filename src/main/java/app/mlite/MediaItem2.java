package app.mlite;

import android.net.Uri;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** A photo, video or other media item, local or received, as the media views show it. */
public interface MediaItem2 {
    String getMimeType();

    long getDateModified();

    int getDuration();

    String getDisplayTitle();

    Uri getPreviewUri();

    String getTitle();

    Uri getThumbnailUri();

    String getLabel();

    int getMediaType();

    Uri getUri();

    long getDateAdded();

    boolean isSticky();

    boolean isVideo();

    int getHeight();

    int getWidth();

    boolean isRemote();

    String getCaption();

    String getSenderId();

    String getMessageId();

    ThreadKey getThreadKey();

    int getSourceType();

    boolean isDeleted();
}
