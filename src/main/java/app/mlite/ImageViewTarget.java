package app.mlite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/** Delivers a loaded image to an image view held weakly; a clickable one is clickable again once done. */
public final class ImageViewTarget extends ButtonHolderBase implements ImageTarget {
    public final Context context;
    public final WeakReference<ImageView> viewRef;
    public final boolean clickable;

    public ImageViewTarget(Context context, ImageView view, boolean clickable) {
        this.context = context;
        this.viewRef = new WeakReference<>(view);
        this.clickable = clickable;
    }

    @Override
    public ImageTarget getKey() {
        return this;
    }

    /** Shows the drawable in the view, if the view is still there; returns the view or null. */
    public static ImageView setBitmapToImageView(ImageViewTarget target, Drawable drawable, ImageAttachment attachment) {
        ImageView view = target.viewRef.get();
        if (view != null) {
            view.setImageDrawable(drawable);
        }
        return view;
    }
}
