/*
 * Builds CameraSettings by passing two quality levels, a size selector, an fps range selector and
 * a flag straight through.
 */
package app.mlite;

public final class DefaultCameraPipeline extends CameraSettings {
    public DefaultCameraPipeline(QualityLevel qualityLevel, QualityLevel qualityLevel2, SizeSelector sizeSelector, FpsRangeSelector fpsRangeSelector, boolean z) {
        super(qualityLevel, qualityLevel2, sizeSelector, fpsRangeSelector, z);
    }
}
