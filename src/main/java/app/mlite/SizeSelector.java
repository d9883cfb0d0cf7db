/*
 * Chooses camera sizes from the supported size lists for a target width, height and rotation; each
 * method returns its choices as one SizeSelection.
 */
package app.mlite;

import java.util.List;

/** Chooses camera sizes from the sizes that the device supports. */
public interface SizeSelector {
    SizeSelection chooseClosestPreviewSize(List previewSizes, int width, int height, int rotation);

    /**
     * Chooses photo, video and preview sizes together, with a quality level for each capture kind.
     */
    SizeSelection chooseOptimalSize(List photoSizes, List videoSizes, List previewSizes, QualityLevel photoQuality, QualityLevel videoQuality, int width, int height, int rotation);

    SizeSelection chooseVideoSize(List videoSizes, List previewSizes, QualityLevel videoQuality, int width, int height, int rotation);

    SizeSelection chooseCaptureSize(List photoSizes, List previewSizes, QualityLevel photoQuality, int width, int height, int rotation);
}
