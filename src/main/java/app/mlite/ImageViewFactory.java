/*
 * RowIcon that builds a new ImageView set to FIT_CENTER scaling on each call, and reports
 * ImageView.class as the type of view it produces.
 */
package app.mlite;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class ImageViewFactory implements RowIcon {
    @Override
    public View createView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public Class getViewClass() {
        return ImageView.class;
    }
}
