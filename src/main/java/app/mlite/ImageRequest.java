package app.mlite;

import android.widget.ImageView;

/** One picture to load into a view, as an {@link ImageRequestBuilder} set it out. */
public final class ImageRequest {
    public final ImageView target;
    public final String url;
    public final float radiusX;
    public final float radiusY;
    public final int[] colorSet;
    public final String tag;

    public ImageRequest(ImageRequestBuilder builder) {
        this.target = builder.target;
        this.url = builder.url;
        this.radiusX = builder.radiusX;
        this.radiusY = builder.radiusY;
        this.colorSet = builder.colorSet;
        this.tag = builder.tag;
    }
}
