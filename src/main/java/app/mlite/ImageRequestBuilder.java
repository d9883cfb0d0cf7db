package app.mlite;

import android.widget.ImageView;

/** Collects the parts of an {@link ImageRequest}: the view, the picture's URL, corner radii, placeholder palette and caller tag. */
public final class ImageRequestBuilder {
    public ImageView target;
    public String url;
    public float radiusX;
    public float radiusY;
    public int[] colorSet;
    public String tag;
}
