package app.mlite;

import java.io.File;

/**
 * Makes a picked file ready to upload through the media resize transformer: JPEG photos are
 * re-encoded smaller, videos transcoded; other files, and those that do not get smaller, go as they are.
 */
public final class MediaTranscoder {
    public final MediaSendStore store;

    public MediaTranscoder(MediaSendStore store) {
        this.store = store;
    }

    /** Sets the record's upload path; false when the transform fails or is canceled. */
    public boolean transform(MediaSendRecord record, File outputDir) {
        this.store.setState(record, MediaSendRecord.TRANSFORMING);
        String path = record.request.metadata.path;
        String mimeType = record.request.metadata.mimeType;
        TransformRequest request = new TransformResponse(0, 0, null, null, null, null, path, path, null).build();
        request.mimeType = mimeType;
        request.offlineThreadingId = record.id;
        TransformResponse response = new TransformResponse(request);
        MediaResizeTransformer transformer = new MediaResizeTransformer(0L);
        if (transformer.transform(request, response) != TransformStatus.SUCCESS) {
            record.error = transformer.transformError != null ? transformer.transformError.detail : "canceled";
            this.store.setState(record, MediaSendRecord.TRANSFORM_FAIL);
            return false;
        }
        record.uploadPath = response.outputPath;
        this.store.setState(record, MediaSendRecord.TRANSFORM_SUCCESS);
        return true;
    }
}
