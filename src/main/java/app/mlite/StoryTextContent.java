/*
 * A story item for a page that shows only text. The text is returned as both title and caption,
 * and the page reports itself as viewed, not expired, not sponsored and not open to replies. Every
 * media, owner, thread, time and size query gets null or zero, and the source kind is fixed at 1.
 */
package app.mlite;

import android.net.Uri;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** A page of the story viewer that shows only a text (inserted between stories). */
public final class StoryTextContent implements StoryItem {
    public final String text;

    /**
     * The text is kept as given, with no null check, and is what getTitle and getCaption return.
     */
    public StoryTextContent(String text) {
        this.text = text;
    }

    @Override
    public boolean canReply() {
        // Replies are refused here, and there is also no thread key or owner a reply could go to.
        return false;
    }

    @Override
    public long getCreatedTime() {
        return 0;
    }

    @Override
    public String getReplyText() {
        return null;
    }

    @Override
    public ThreadKey getThreadKey() {
        return null;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public boolean isSponsored() {
        return false;
    }

    @Override
    public boolean isViewed() {
        // The page is always reported as viewed, whatever the user has done.
        return true;
    }

    @Override
    public int getSourceKind() {
        return 1;
    }

    @Override
    public String getTitle() {
        return text;
    }

    @Override
    public long getStoryId() {
        // Every text page returns story id 0, so this id cannot tell text pages apart or match a
        // stored story.
        return 0;
    }

    @Override
    public String getCaption() {
        return text;
    }

    /** Neither a photo (2) nor a video (3). */
    @Override
    public int getMediaType() {
        return 0;
    }

    @Override
    public String getMediaKey() {
        return null;
    }

    @Override
    public Uri getMediaUri() {
        return null;
    }

    @Override
    public String getPreviewKey() {
        return null;
    }

    @Override
    public Uri getPreviewUri() {
        return null;
    }

    @Override
    public String getOwnerName() {
        return null;
    }

    @Override
    public int getOwnerType() {
        return 0;
    }

    @Override
    public Uri getThumbnailUri() {
        return null;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}
