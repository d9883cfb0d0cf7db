/*
 * Estimates the size a video file will have after transcoding, never reporting more than the
 * file's current length.
 */
package app.mlite;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public final class VideoTranscodedSizeEstimator extends SizeEstimator {
    /**
     * Reads the length, which is 0 when the file is missing or access is denied. Files at or below
     * MinTranscodeSize.MIN_SIZE return that length unchanged. Otherwise a plan with
     * shouldTranscode false is built from the extracted video source and its size estimated.
     * Example: a file above MIN_SIZE of 50 MB estimated at 20 MB yields 20 MB; estimated at 60 MB
     * it yields 50 MB. An IOException while extracting is logged, and the original length is
     * returned.
     */
    @Override
    public final long estimateSize(String path) {
        Context context = AppContextProvider.getContext();
        File videoFile = new File(path);
        long videoLength = 0;
        try {
            videoLength = videoFile.length();
        } catch (SecurityException e) {
        }
        if (videoLength <= MinTranscodeSize.MIN_SIZE) {
            return videoLength;
        }
        try {
            boolean shouldTranscode = false;
            Uri uri = Uri.fromFile(videoFile);
            AndroidMediaExtractor extractor = new AndroidMediaExtractor(context);
            VideoSource dataSource = extractor.open(uri);
            long result = TranscodeSizeCalculator.estimateSize(
                    TranscodeSizeCalculator.plan(shouldTranscode, videoLength, dataSource).params, dataSource.info);
            return Math.min(videoLength, result);
        } catch (IOException e) {
            Logger.logErrorWithCause("VideoTranscodedSizeEstimator",
                    e, "error while trying to get estimated transcoded video size");
            return videoLength;
        }
    }
}
