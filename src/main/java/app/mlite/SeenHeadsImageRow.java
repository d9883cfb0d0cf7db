/*
 * Shows a row of avatar images in a container, one per URL, and reuses the image views across
 * calls. The pool grows as needed but never shrinks. Unused views are hidden, then each visible
 * view is loaded from its URL with the shared dimensions.
 */
package app.mlite;

import android.content.Context;
import android.view.ViewGroup;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

import java.util.ArrayList;
import java.util.List;

public final class SeenHeadsImageRow {
    public final ViewGroup container;
    public final SeenHeadsDimensions dimensions;
    public final List imageViews = new ArrayList(10);

    public SeenHeadsImageRow(ViewGroup container, SeenHeadsDimensions dimensions) {
        this.container = container;
        this.dimensions = dimensions;
    }

    public final void bindImages(List urls) {
        int count = urls.size();
        ViewGroup container = this.container;
        // Only the missing views are created; existing ones are kept.
        while (this.imageViews.size() < count) {
            Context context = container.getContext();
            MLiteImageView image = new MLiteImageView(context);
            container.addView(image);
            // The container must give its children MarginLayoutParams, or this cast throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
            params.rightMargin = this.dimensions.margin;
            image.setLayoutParams(params);
            this.imageViews.add(image);
        }
        // Example: with 5 pooled views and 3 URLs, views 0 to 2 become VISIBLE (0) and views 3 and
        // 4 become GONE (8).
        for (int i = 0; i < this.imageViews.size(); i++) {
            boolean exists = i < count;
            MLiteImageView image = (MLiteImageView) this.imageViews.get(i);
            image.setVisibility(exists ? 0 : 8);
        }
        for (int i = 0; i < count; i++) {
            String url = (String) urls.get(i);
            MLiteImageView image = (MLiteImageView) this.imageViews.get(i);
            SeenHeadsDimensions dims = this.dimensions;
            ImageLoader.load(image, url, null, dims.size, dims.padding, AvatarColorResolver.DEFAULT_COLOR, true, ImageCallerTag.of("seen_heads"));
        }
    }
}
