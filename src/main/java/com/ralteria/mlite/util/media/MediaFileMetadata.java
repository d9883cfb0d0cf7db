/*
 * Holds a file's path, MIME type and display name so they can be passed between components as a
 * Parcelable. The File constructor derives the type from the file name. The Parcel constructor
 * reads the three strings in the same order that writeToParcel writes them.
 */
package com.ralteria.mlite.util.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import app.mlite.MediaFileMetadataCreator;

import java.io.File;
import java.net.URLConnection;

/** A local media file picked or captured for sending: its path, MIME type and display name. */
public final class MediaFileMetadata implements Parcelable {
    public static final Parcelable.Creator<MediaFileMetadata> CREATOR = new MediaFileMetadataCreator();

    public final String path;
    public final String mimeType;
    public final String displayName;

    public MediaFileMetadata(String path, String mimeType, String displayName) {
        this.path = path;
        this.mimeType = mimeType;
        this.displayName = displayName;
    }

    /** Derives the MIME type from the file name's extension. */
    public MediaFileMetadata(File file) {
        this(file.getPath(), guessMimeType(file.getName()), file.getName());
    }

    public MediaFileMetadata(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString());
    }

    /**
     * The text after the last dot is looked up in lower case, so "clip.MP4" is looked up as "mp4".
     * A name with no dot, or an extension the map does not know, goes to URLConnection's table
     * instead. That table returns null when nothing matches, so mimeType can be null.
     */
    private static String guessMimeType(String name) {
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (type != null) {
                return type;
            }
        }
        return URLConnection.guessContentTypeFromName(name);
    }

    @Override
    public int describeContents() {
        // Nothing but three strings is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order path, type, name must match the reads in the Parcel constructor.
        parcel.writeString(this.path);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.displayName);
    }

    @Override
    public String toString() {
        return "MediaFileMetadata{path=" + this.path + ", mimeType=" + this.mimeType + ", displayName=" + this.displayName + "}";
    }
}
