package app.mlite;

/** How preview frames are scaled and turned to fit the preview view. */
public interface PreviewTransform {
}
