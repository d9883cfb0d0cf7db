package app.mlite;

import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * Data-binding adapter that shows a message image: the placeholder (or the thread's placeholder
 * colour) at once, then the image when it is on the device, clipped to the bubble's corners.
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
        view.setImageDrawable(shown);
        Uri uri = imageUrl == null ? null : Uri.parse(imageUrl);
        // Only images on the device are shown here; remote ones keep the placeholder. A file is
        // decoded as the image library decodes a local file (also where ImageView's decoder is
        // missing: Robolectric's legacy graphics).
        if (uri != null && "file".equals(uri.getScheme())) {
            view.setImageBitmap(BitmapDecoder.decodeOriented(uri.getPath(), null, new BitmapFactory.Options(),
                    "ImageBindingAdapter"));
        } else if (uri != null && ("content".equals(uri.getScheme())
                || "android.resource".equals(uri.getScheme()))) {
            view.setImageURI(uri);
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
