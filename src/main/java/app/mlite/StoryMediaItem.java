/*
 * Holds one photo or video story as plain values and serves them through the StoryItem interface.
 * Getters only read fields, with a few constant answers for what a single item never has. A media
 * item never has reply text, a thread key or a subtitle, and is never sponsored. It always reports
 * source kind 1. Most getters pass fields straight through; the two key getters turn a Uri into
 * its string form.
 */
package app.mlite;

import android.net.Uri;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** One photo or video story. */
public final class StoryMediaItem implements StoryItem {
    public final long itemId;
    public final long storyId;
    public final String owner;
    public final boolean expired;
    /**
     * Preview image of the story, read back through getPreviewUri and getPreviewKey.
     */
    public final Uri uri;
    public final String mimeType;
    public final Uri thumbnailUri;
    /**
     * The media itself, read back through getMediaUri and getMediaKey.
     */
    public final Uri mediaUri;
    public final String caption;
    public final int mediaType;
    public final int ownerType;
    public final boolean viewed;
    public final int width;
    public final int height;

    public StoryMediaItem(long itemId, long storyId, String owner, boolean expired, Uri uri, String mimeType, Uri thumbnailUri, Uri mediaUri, String caption, int mediaType, int ownerType, boolean viewed, int width, int height) {
        this.itemId = itemId;
        this.storyId = storyId;
        this.owner = owner;
        this.expired = expired;
        this.uri = uri;
        this.mimeType = mimeType;
        this.thumbnailUri = thumbnailUri;
        this.mediaUri = mediaUri;
        this.caption = caption;
        this.mediaType = mediaType;
        this.ownerType = ownerType;
        this.viewed = viewed;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean canReply() {
        // A reply is allowed exactly while the story has not expired, so an expired item always
        // answers false.
        return !this.expired;
    }

    @Override
    public long getCreatedTime() {
        // The item id stands in for the creation time, since ids order items by creation.
        return this.itemId;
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
        return this.expired;
    }

    @Override
    public boolean isSponsored() {
        return false;
    }

    @Override
    public boolean isViewed() {
        return this.viewed;
    }

    @Override
    public int getSourceKind() {
        // 1 marks a single item; buckets report 2.
        return 1;
    }

    @Override
    public String getTitle() {
        // The title and the owner name are both the owner string.
        return this.owner;
    }

    @Override
    public long getStoryId() {
        return this.storyId;
    }

    @Override
    public String getCaption() {
        return this.caption;
    }

    @Override
    public int getMediaType() {
        return this.mediaType;
    }

    @Override
    public String getMediaKey() {
        // The key is the media Uri's string form, or null when there is no media Uri, so callers
        // must allow a null key.
        return this.mediaUri == null ? null : this.mediaUri.toString();
    }

    @Override
    public Uri getMediaUri() {
        return this.mediaUri;
    }

    @Override
    public String getPreviewKey() {
        return this.uri == null ? null : this.uri.toString();
    }

    @Override
    public Uri getPreviewUri() {
        return this.uri;
    }

    @Override
    public String getOwnerName() {
        return this.owner;
    }

    @Override
    public int getOwnerType() {
        return this.ownerType;
    }

    @Override
    public Uri getThumbnailUri() {
        return this.thumbnailUri;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}
