/*
 * Wraps an ordered list of story items as one StoryModel, with currentIndex choosing which item
 * answers the per-item getters such as title, media, size and timestamps. Reply calls report no
 * reply support, with null text and a null thread key, and the bucket is never sponsored. Callers
 * move through the bucket by changing currentIndex in place, so every delegating getter follows
 * that change without the object being rebuilt.
 */
package app.mlite;

import android.net.Uri;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.List;

public final class StoryBucket implements StoryModel {
    public final long bucketId;
    public final long bucketTimestamp;
    /**
     * Mutable position in items; it must stay between 0 and items.size() - 1 for currentItem and
     * every delegating getter to work.
     */
    public int currentIndex;
    public final List items;

    @Override
    public final boolean canReply() {
        return false;
    }

    @Override
    public final long getCreatedTime() {
        return currentItem().getCreatedTime();
    }

    @Override
    public final String getReplyText() {
        return null;
    }

    @Override
    public final ThreadKey getThreadKey() {
        return null;
    }

    @Override
    public final boolean isExpired() {
        return currentItem().isExpired();
    }

    @Override
    public final boolean isSponsored() {
        return false;
    }

    @Override
    public final boolean isViewed() {
        return currentItem().isViewed();
    }

    public StoryBucket(long bucketId, long bucketTimestamp, List items, int currentIndex) {
        this.bucketId = bucketId;
        this.bucketTimestamp = bucketTimestamp;
        this.items = items;
        this.currentIndex = currentIndex;
    }

    @Override
    public final int getSourceKind() {
        // Fixed kind 2 for every bucket, whatever its items hold.
        return 2;
    }

    @Override
    public final String getTitle() {
        return currentItem().getTitle();
    }

    @Override
    public final long getStoryId() {
        return currentItem().getStoryId();
    }

    @Override
    public final String getCaption() {
        return currentItem().getCaption();
    }

    @Override
    public final int getMediaType() {
        return currentItem().getMediaType();
    }

    @Override
    public final String getMediaKey() {
        return currentItem().getMediaKey();
    }

    @Override
    public final Uri getMediaUri() {
        return currentItem().getMediaUri();
    }

    @Override
    public final String getPreviewKey() {
        return currentItem().getPreviewKey();
    }

    @Override
    public final Uri getPreviewUri() {
        return currentItem().getPreviewUri();
    }

    @Override
    public final String getOwnerName() {
        return currentItem().getOwnerName();
    }

    @Override
    public final int getOwnerType() {
        return currentItem().getOwnerType();
    }

    @Override
    public final Uri getThumbnailUri() {
        return currentItem().getThumbnailUri();
    }

    @Override
    public final int getHeight() {
        return currentItem().getHeight();
    }

    @Override
    public final int getWidth() {
        return currentItem().getWidth();
    }

    /**
     * Casts the element at currentIndex to StoryItem. List.get throws IndexOutOfBoundsException on
     * an empty list or an out-of-range index, so every delegating getter shares that precondition.
     */
    public final StoryItem currentItem() {
        return (StoryItem) this.items.get(this.currentIndex);
    }

    @Override
    public final String getSubtitle() {
        return null;
    }
}
