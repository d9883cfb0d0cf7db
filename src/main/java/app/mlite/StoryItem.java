package app.mlite;

import android.net.Uri;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** A story as the viewer shows it: one media item, or a bucket showing its current item. */
public interface StoryItem {
    boolean canReply();

    /** Id of the item, which orders items by creation. */
    long getCreatedTime();

    String getReplyText();

    ThreadKey getThreadKey();

    boolean isExpired();

    boolean isSponsored();

    boolean isViewed();

    /** 1 for a single item, 2 for a bucket. */
    int getSourceKind();

    String getTitle();

    long getStoryId();

    String getCaption();

    /** 2 for a photo, 3 for a video. */
    int getMediaType();

    String getMediaKey();

    Uri getMediaUri();

    String getPreviewKey();

    Uri getPreviewUri();

    String getOwnerName();

    int getOwnerType();

    Uri getThumbnailUri();

    int getHeight();

    int getWidth();

    String getSubtitle();
}
