package com.ralteria.mlite.sharedmediaview.view.photo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.mlite.ImageAttachment;
import app.mlite.IoUtil;
import app.mlite.Logger;

import com.ralteria.mlite.sharedmediaview.view.MediaFragment;

/**
 * A photo page of the media viewer: a progress bar until an image is there, then the preview and
 * at last the full photo. loadState is 0 while nothing is shown, 1 with the preview, 2 with the
 * full photo.
 */
public class PhotoViewFragment extends MediaFragment {
    public int loadState;
    /** The image on screen (a copy that the page owns); null before the first one. */
    public ImageAttachment shown;
    /** Which image is on screen: 1 the placeholder after a failure, 5 the full photo, 10 the preview. */
    public int shownKind;
    /** Whether the full photo loaded; false after a failure. */
    public boolean mediaLoaded;
    private ImageView imageView;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        this.imageView = new ImageView(inflater.getContext());
        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(this.imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.progressBar = new ProgressBar(inflater.getContext());
        page.addView(this.progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (this.shown != null) {
            this.imageView.setImageBitmap(this.shown.getBitmap());
        }
        setViewState(this.loadState == 0 ? 1 : 0);
        return page;
    }

    /** Shows a copy of the image (the one given is closed by its sender) in place of the one before. */
    public static void showBitmap(PhotoViewFragment fragment, ImageAttachment image, int kind) {
        ImageAttachment previous = fragment.shown;
        fragment.shown = image.clone();
        fragment.shownKind = kind;
        if (fragment.imageView != null) {
            fragment.imageView.setImageBitmap(fragment.shown.getBitmap());
        }
        IoUtil.closeQuietly(previous);
    }

    /** Notes whether the photo, opened from source within the viewer opened from mediaSource, loaded. */
    public static void updateMedia(PhotoViewFragment fragment, String source, String mediaSource, boolean loaded) {
        fragment.mediaLoaded = loaded;
        Logger.logDebugWithThreeArgs("PhotoViewFragment", "photo from %s (%s) loaded: %s", source, mediaSource, loaded);
    }

    /** 0 shows the image; any other state shows the progress bar over it. */
    public void setViewState(int state) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        IoUtil.closeQuietly(this.shown);
        this.shown = null;
        super.onDestroy();
    }
}
