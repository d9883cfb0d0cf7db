/*
 * Applies an image that finished loading to the view that asked for it. It keeps a weak reference
 * to the view, plus the tag and corner radius captured when the load began, and sets the drawable
 * only if the view still exists and still carries that same tag.
 */
package app.mlite;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

import java.lang.ref.WeakReference;

public final class ViewBitmapSetter extends ButtonHolderBase {
    public final Context context;
    public final long viewTag;
    public final WeakReference viewRef;
    public final int cornerRadius;

    public ViewBitmapSetter(Context context, int cornerRadius, WeakReference viewRef, long viewTag) {
        super();
        this.context = context;
        this.cornerRadius = cornerRadius;
        this.viewRef = viewRef;
        this.viewTag = viewTag;
    }

    /**
     * Returns the view the drawable was set on, or null if the view was collected or now shows
     * another item; a non-zero radius rounds all four corners equally, so a radius of 8 gives
     * roundCorners(drawable, 8, 8, 8, 8).
     */
    public static MLiteImageView setBitmapToView(ViewBitmapSetter setter, Drawable drawable, ImageAttachment attachment) {
        MLiteImageView view = (MLiteImageView) setter.viewRef.get();
        // The view may have been reused for another item; its tag must still match.
        if (view == null || ((Long) view.getTag(2131296407)).longValue() != setter.viewTag) {
            view = null;
        }
        if (view != null) {
            if (setter.cornerRadius != 0) {
                float radius = setter.cornerRadius;
                drawable = RoundedDrawables.roundCorners(drawable, radius, radius, radius, radius);
            }
            view.setBitmapReference(setter, drawable, attachment);
        }
        return view;
    }
}
