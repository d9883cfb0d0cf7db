package app.mlite;

import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

/**
 * Data-binding adapter that shows a message image: the placeholder (or the thread's placeholder
 * colour), then the image, on the device or on a server alike, loaded through the binding's load
 * chain (ImageBindingLoader), clipped to the bubble's corners. An image that can't be loaded keeps
 * the placeholder.
 */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    public static void bindImage(ImageView view, String imageUrl, Drawable placeholder, float radius,
            float topLeft, float topRight, float bottomRight, float bottomLeft, int width, int height,
            boolean centerCrop, AvatarColorResolver placeholderSpec, String callerContext, boolean animated) {
        view.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        Drawable shown = placeholder;
        if (shown == null && placeholderSpec != null) {
            shown = new ColorDrawable(placeholderSpec.getColor());
        }
        if (imageUrl == null) {
            if (view instanceof MLiteImageView) {
                MLiteImageView.clearRequest((MLiteImageView) view);
            }
            view.setImageDrawable(shown);
        } else {
            // The load still pending for the view is cancelled first; the placeholder is also what
            // a failed load shows.
            ImageLoadRequest request = new ImageLoadRequest(Uri.parse(imageUrl), new ImageCallerContext(callerContext),
                    width, height, centerCrop, shown, shown, view, new ImageViewTarget(view.getContext(), view, false), null);
            ImageLoadSource.load(new ImageBindingLoader(new ImageBindingState(request, true)));
        }
        float corner = Math.max(radius, Math.max(Math.max(topLeft, topRight), Math.max(bottomRight, bottomLeft)));
        if (corner > 0) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), corner);
                }
            });
            view.setClipToOutline(true);
        } else {
            view.setClipToOutline(false);
        }
    }
}
