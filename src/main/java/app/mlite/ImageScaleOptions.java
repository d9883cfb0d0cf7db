package app.mlite;

/** How a loaded picture is scaled into its target size: cropped to fill it, or fitted inside it. */
public final class ImageScaleOptions {
    public boolean centerCrop;
    public boolean centerInside;
}
