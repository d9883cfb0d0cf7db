/*
 * Immutable camera configuration: the constructor fixes the photo and video quality, the size and
 * fps-range selectors and the stabilization flag, and the getters return them unchanged. The
 * quality getters ignore the camera type, so every camera gets the same levels. The getters for
 * video bit rate, JPEG quality, flash, autofocus and sensor orientation all return null, whatever
 * their arguments.
 */
package app.mlite;

public class CameraSettings implements CameraConfig {
    public final QualityLevel photoQuality;
    public final QualityLevel videoQuality;
    public final SizeSelector sizeSelector;
    public final FpsRangeSelector fpsRangeSelector;
    public final boolean stabilizationEnabled;

    public CameraSettings(QualityLevel photoQuality, QualityLevel videoQuality, SizeSelector sizeSelector, FpsRangeSelector fpsRangeSelector, boolean stabilizationEnabled) {
        this.photoQuality = photoQuality;
        this.videoQuality = videoQuality;
        this.sizeSelector = sizeSelector;
        this.fpsRangeSelector = fpsRangeSelector;
        this.stabilizationEnabled = stabilizationEnabled;
    }

    @Override
    public final FpsRangeSelector getFpsRangeSelector() {
        return fpsRangeSelector;
    }

    @Override
    public final QualityLevel getPhotoQuality(int cameraType) {
        return photoQuality;
    }

    @Override
    public final SizeSelector getSizeSelector() {
        return sizeSelector;
    }

    @Override
    public final QualityLevel getVideoQuality(int cameraType) {
        return videoQuality;
    }

    @Override
    public final boolean isStabilizationEnabled() {
        return stabilizationEnabled;
    }

    @Override
    public final Integer getVideoBitRate() {
        return null;
    }

    @Override
    public final Integer getJpegQuality(int cameraType, int orientation, int previewFormat) {
        return null;
    }

    @Override
    public final Boolean isFlashEnabled() {
        return null;
    }

    @Override
    public final Boolean isAutoFocusEnabled() {
        return null;
    }

    @Override
    public final Integer getSensorOrientation() {
        return null;
    }
}
