package app.mlite;

import android.net.Uri;

import com.ralteria.mlite.sharedmediaview.view.photo.PhotoViewFragment;

/** Loads the full photo of a photo viewer page; source names where the photo was opened from. */
public final class PhotoTarget extends ButtonHolderBase {
    public final PhotoViewFragment fragment;
    public final Uri uri;
    public final String source;

    public PhotoTarget(PhotoViewFragment fragment, Uri uri, String source) {
        this.fragment = fragment;
        this.uri = uri;
        this.source = source;
    }
}
