/*
 * Interface that a camera implementation asks for its capture settings, several of them per camera
 * type.
 */
package app.mlite;

/** Camera settings; null answers leave the choice to the camera. */
public interface CameraConfig {
    FpsRangeSelector getFpsRangeSelector();

    QualityLevel getPhotoQuality(int cameraType);

    SizeSelector getSizeSelector();

    QualityLevel getVideoQuality(int cameraType);

    /**
     * A primitive boolean, unlike flash and autofocus, so stabilization can never be left to the
     * camera.
     */
    boolean isStabilizationEnabled();

    Integer getVideoBitRate();

    Integer getJpegQuality(int cameraType, int orientation, int previewFormat);

    Boolean isFlashEnabled();

    Boolean isAutoFocusEnabled();

    Integer getSensorOrientation();
}
