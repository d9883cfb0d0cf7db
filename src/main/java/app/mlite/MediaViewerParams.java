/*
 * Parcelable description of one message's media file for the viewer: ids, URIs, names, MIME data,
 * a MEDIA_TYPE code and flags. CREATOR and writeToParcel mirror each other field by field.
 * getMediaType derives the type code from a file name using the platform's MIME tables.
 */
package app.mlite;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** What the media viewer opens: a downloaded photo, video or audio file of a message. */
public final class MediaViewerParams implements Parcelable {
    /**
     * Codes held in mediaType; getMediaType returns one of these four.
     */
    public static final int MEDIA_TYPE_OTHER = 0;
    public static final int MEDIA_TYPE_PHOTO = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final int MEDIA_TYPE_AUDIO = 3;

    public static final Parcelable.Creator<MediaViewerParams> CREATOR = new Parcelable.Creator<MediaViewerParams>() {
        @Override
        public MediaViewerParams createFromParcel(Parcel in) {
            // Reads in exactly the order writeToParcel writes, so moving or adding a field in one
            // place and not the other shifts every later value. Booleans travel as ints, and any
            // nonzero value reads as true.
            return new MediaViewerParams(in.readString(), in.readParcelable(ThreadKey.class.getClassLoader()),
                    in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readString(),
                    in.readParcelable(Uri.class.getClassLoader()), in.readInt() != 0, in.readParcelable(Uri.class.getClassLoader()),
                    in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public MediaViewerParams[] newArray(int size) {
            return new MediaViewerParams[size];
        }
    };

    public final String messageId;
    public final ThreadKey threadKey;
    public final Uri mediaUri;
    public final String fileName;
    public final String localPath;
    public final Uri previewUri;
    public final boolean fromStory;
    public final Uri captionUri;
    public final String mimeType;
    public final String sourceUrl;
    public final String contentType;
    public final int mediaType;
    public final int count;
    public final boolean isVoiceNote;

    public MediaViewerParams(String messageId, ThreadKey threadKey, Uri mediaUri, String fileName, String localPath, Uri previewUri, boolean fromStory, Uri captionUri, String mimeType, String sourceUrl, String contentType, int mediaType, int count, boolean isVoiceNote) {
        this.messageId = messageId;
        this.threadKey = threadKey;
        this.mediaUri = mediaUri;
        this.fileName = fileName;
        this.localPath = localPath;
        this.previewUri = previewUri;
        this.fromStory = fromStory;
        this.captionUri = captionUri;
        this.mimeType = mimeType;
        this.sourceUrl = sourceUrl;
        this.contentType = contentType;
        this.mediaType = mediaType;
        this.count = count;
        this.isVoiceNote = isVoiceNote;
    }

    /** The kind of media a file name's extension tells, e.g. "clip.mp4" gives MEDIA_TYPE_VIDEO. */
    public static int getMediaType(String fileName) {
        // The JDK's name table is tried first. Only when it gives nothing does MimeTypeMap get the
        // lower-cased text after the last dot; for example, "archive.tar.gz" looks up "gz".
        String mimeType = fileName == null ? null : java.net.URLConnection.guessContentTypeFromName(fileName);
        // A null name, or one with no dot that the JDK table cannot place, leaves mimeType null,
        // so every check below fails and the result is MEDIA_TYPE_OTHER.
        if (fileName != null && mimeType == null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0) {
                mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
            }
        }
        // A MIME type matches at most one of these prefixes, so the order of the checks does not
        // change the result.
        if (MediaTypeUtil.isImage(mimeType)) {
            return MEDIA_TYPE_PHOTO;
        }
        if (MediaTypeUtil.isVideo(mimeType)) {
            return MEDIA_TYPE_VIDEO;
        }
        if (MediaTypeUtil.isAudioType(mimeType)) {
            return MEDIA_TYPE_AUDIO;
        }
        return MEDIA_TYPE_OTHER;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.messageId);
        // flags pass unchanged to each nested parcelable.
        out.writeParcelable(this.threadKey, flags);
        out.writeParcelable(this.mediaUri, flags);
        out.writeString(this.fileName);
        out.writeString(this.localPath);
        out.writeParcelable(this.previewUri, flags);
        out.writeInt(this.fromStory ? 1 : 0);
        out.writeParcelable(this.captionUri, flags);
        out.writeString(this.mimeType);
        out.writeString(this.sourceUrl);
        out.writeString(this.contentType);
        out.writeInt(this.mediaType);
        out.writeInt(this.count);
        out.writeInt(this.isVoiceNote ? 1 : 0);
    }
}
