/*
 * Once the load source arrives, turns the stored uri, size, scaling and drawables into an
 * AnalyticsImageRequest. An MLiteImageView receives the request and manages it through its own
 * fields; any other view has it loaded directly into the target. The target is also stored as the
 * view's loader tag, which ImageBindingLoader reads to cancel it.
 */
package app.mlite;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

/**
 * Builds an image request and starts loading it into the view or the target.
 */
public final class ImageLoadRequest implements ImageLoadCallback {

    public final Uri uri;
    public final ImageCallerContext callerContext;
    public final int width;
    public final int height;
    public final boolean centerCrop;
    @Nullable public final Drawable placeholder;
    @Nullable public final Drawable fallback;
    public final View view;
    public final ImageTarget target;
    public final IconSpec spec;

    public ImageLoadRequest(
            Uri uri,
            ImageCallerContext callerContext,
            int width,
            int height,
            boolean centerCrop,
            @Nullable Drawable placeholder,
            @Nullable Drawable fallback,
            View view,
            ImageTarget target,
            IconSpec spec) {
        this.uri = uri;
        this.callerContext = callerContext;
        this.width = width;
        this.height = height;
        this.centerCrop = centerCrop;
        this.placeholder = placeholder;
        this.fallback = fallback;
        this.view = view;
        this.target = target;
        this.spec = spec;
    }

    @Override
    public final void onLoad(Object o) {
        ImageLoadSource source = (ImageLoadSource) o;
        // The source must be a PicassoRequestSource; any other ImageLoadSource throws
        // ClassCastException.
        AnalyticsImageRequest request = new AnalyticsImageRequest(uri, callerContext, (PicassoRequestSource) source);

        request.resize(width, height);

        // centerCrop and fit are alternatives here. centerCrop marks the scale options and rejects
        // a request already set to centerInside, while the false case calls fit instead.
        if (centerCrop) {
            ImageScaleOptions scaleType = request.request.scaleType;
            if (scaleType.centerInside) {
                throw new IllegalStateException("Center crop can not be used after calling centerInside");
            }
            scaleType.centerCrop = true;
        } else {
            request.fit();
        }

        ImageRequestSettings settings = request.request;
        // The placeholder drawable is accepted only while placeholders are enabled and no
        // placeholder resource id is set; either conflict throws IllegalStateException. A null
        // placeholder is stored as null.
        if (!settings.placeholderEnabled) {
            throw new IllegalStateException("Already explicitly declared as no placeholder.");
        }
        if (settings.placeholderResId != 0) {
            throw new IllegalStateException("Placeholder image already set.");
        }
        settings.placeholderDrawable = placeholder;

        // A null fallback leaves the request's existing error drawable in place.
        if (fallback != null) {
            settings.errorDrawable = fallback;
        }

        // Remember the target on the view so that a later bind can cancel this load.
        view.setTag(R.id.view_binding_om_loader, target);

        if (view instanceof MLiteImageView) {
            MLiteImageView imageView = (MLiteImageView) view;
            ImageRequestHandle current = imageView.request;
            // An equal request already on the view is left running rather than restarted. The tag
            // set above has still been updated to the new target.
            if (current != null && current.equals(request)) {
                return;
            }
            // The previous request is cleared before the new request, target and spec are
            // installed and loaded is reset to false, and only then is the request started.
            MLiteImageView.clearRequest(imageView);
            imageView.request = request;
            imageView.target = target;
            imageView.spec = spec;
            imageView.loaded = false;
            MLiteImageView.startRequest(imageView);
            return;
        }
        // Views that are not MLiteImageView get the request loaded straight into the target with
        // the icon spec.
        request.loadInto(target, spec);
    }
}
