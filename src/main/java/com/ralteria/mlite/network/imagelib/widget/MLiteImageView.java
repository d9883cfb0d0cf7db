package com.ralteria.mlite.network.imagelib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.mlite.AnalyticsImageRequest;
import app.mlite.IconSpec;
import app.mlite.ImageAttachment;
import app.mlite.ImageRequestBase;
import app.mlite.ImageRequestHandle;
import app.mlite.ImageTarget;
import app.mlite.ViewBitmapSetter;

/**
 * The app's image view: the view into which the image library loads pictures.
 */
public class MLiteImageView extends ImageView implements ImageTarget {
    /** The image request of the view; a new one replaces it, and only its result is shown. */
    public ImageRequestHandle request;
    /** Who else is told of the loaded image, besides the view itself. */
    public ImageTarget target;
    public IconSpec spec;
    public boolean loaded;
    /** Set while the view's request loads; cleared when it is done. */
    public boolean loading;
    public MLiteImageView(Context context) {
        super(context);
    }

    public MLiteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MLiteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Cancels the view's request; its result no longer reaches the view. */
    public static void clearRequest(MLiteImageView view) {
        if (view.request != null) {
            view.request.cancel();
            view.request = null;
        }
        view.loaded = false;
    }

    /** Shows the request's placeholder and loads the picture into the view. */
    public static void startRequest(MLiteImageView view) {
        ImageRequestBase request = (ImageRequestBase) view.request;
        view.setImageDrawable(((AnalyticsImageRequest) request).request.placeholderDrawable);
        view.loading = true;
        request.loadInto(view, view.spec);
    }

    /** Shows what a ViewBitmapSetter delivers: the loaded image (with its attachment) or a placeholder (null attachment). */
    public void setBitmapReference(ViewBitmapSetter setter, Drawable drawable, ImageAttachment attachment) {
        setImageDrawable(drawable);
        this.loaded = attachment != null;
    }

    @Override
    public ImageTarget getKey() {
        return this;
    }

    @Override
    public void onResourceReady(ImageAttachment attachment) {
        setImageBitmap(attachment.getBitmap());
        loaded = true;
        if (target != null && target != this) {
            target.onResourceReady(attachment);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (errorDrawable != null) {
            setImageDrawable(errorDrawable);
        }
        if (target != null && target != this) {
            target.onLoadFailed(errorDrawable);
        }
    }
}
