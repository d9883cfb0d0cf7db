/*
 * Immutable description of one local media item. Constructor values are stored as given and
 * returned by the matching getters. The members for remote messages give fixed answers: not
 * remote, not deleted, an empty caption, null sender, message and thread key, and source type 2.
 */
package app.mlite;

import android.net.Uri;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class MediaItemInfo implements MediaItem2 {

    public final long mDateAdded;

    public final long mDateModified;

    public final String mDisplayTitle;

    /**
     * Stored separately from mMediaType; the constructor does not check that the two agree.
     */
    public final boolean mIsVideo;

    public final Uri mThumbnailUri;

    public final String mTitle;

    public final Uri mUri;

    public final Uri mPreviewUri;

    public final String mMimeType;

    public final int mMediaType;

    public final int mDuration;

    public final boolean mIsSticky;

    public final int mWidth;

    public final int mHeight;

    /**
     * Arguments map in order: date added, date modified, display title, video flag, thumbnail URI,
     * title, URI, preview URI, MIME type, media type, duration, sticky flag, width, height. None
     * is checked, so a null passes straight through to its getter.
     */
    public MediaItemInfo(long j, long j2, String str, boolean z, Uri uri, String str2, Uri uri2, Uri uri3, String str3, int i, int i2, boolean z2, int i3, int i4) {
        this.mDateAdded = j;
        this.mDateModified = j2;
        this.mDisplayTitle = str;
        this.mIsVideo = z;
        this.mThumbnailUri = uri;
        this.mTitle = str2;
        this.mUri = uri2;
        this.mPreviewUri = uri3;
        this.mMimeType = str3;
        this.mMediaType = i;
        this.mDuration = i2;
        this.mIsSticky = z2;
        this.mWidth = i3;
        this.mHeight = i4;
    }

    @Override
    public final String getMimeType() {
        return this.mMimeType;
    }

    @Override
    public final long getDateModified() {
        return this.mDateModified;
    }

    @Override
    public final int getDuration() {
        return this.mDuration;
    }

    @Override
    public final String getDisplayTitle() {
        return this.mDisplayTitle;
    }

    @Override
    public final Uri getPreviewUri() {
        return this.mPreviewUri;
    }

    @Override
    public final String getTitle() {
        return this.mTitle;
    }

    @Override
    public final Uri getThumbnailUri() {
        return this.mThumbnailUri;
    }

    /**
     * Returns mTitle, not mDisplayTitle, so label and title always match.
     */
    @Override
    public final String getLabel() {
        return this.mTitle;
    }

    @Override
    public final int getMediaType() {
        return this.mMediaType;
    }

    @Override
    public final Uri getUri() {
        return this.mUri;
    }

    @Override
    public final long getDateAdded() {
        return this.mDateAdded;
    }

    @Override
    public final boolean isSticky() {
        return this.mIsSticky;
    }

    @Override
    public final boolean isVideo() {
        return this.mIsVideo;
    }

    @Override
    public final int getHeight() {
        return this.mHeight;
    }

    @Override
    public final int getWidth() {
        return this.mWidth;
    }

    @Override
    public final boolean isRemote() {
        return false;
    }

    /**
     * An empty string rather than null, unlike the sender and message ids below.
     */
    @Override
    public final String getCaption() {
        return "";
    }

    /**
     * With no sender, message or thread, these three getters all return null.
     */
    @Override
    public final String getSenderId() {
        return null;
    }

    @Override
    public final String getMessageId() {
        return null;
    }

    @Override
    public final ThreadKey getThreadKey() {
        return null;
    }

    /**
     * The same value, 2, for every instance.
     */
    @Override
    public final int getSourceType() {
        return 2;
    }

    @Override
    public final boolean isDeleted() {
        return false;
    }
}
