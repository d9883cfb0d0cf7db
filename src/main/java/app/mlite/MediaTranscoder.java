package app.mlite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Makes a picked file ready to upload: photos larger than 2048 pixels on their long side are
 * scaled down and sent as JPEG; GIFs, videos and other files go as they are.
 */
public final class MediaTranscoder {
    public static final int MAX_PHOTO_SIDE = 2048;
    public static final int JPEG_QUALITY = 85;

    public final MediaSendStore store;

    public MediaTranscoder(MediaSendStore store) {
        this.store = store;
    }

    /** Sets the record's upload path; false when the photo cannot be read. */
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

    /** The path to upload: the original when it is small enough, else a scaled JPEG copy. */
    static String resizePhoto(String path, File output) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a readable image: " + path);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        if (longSide <= MAX_PHOTO_SIDE) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decode at the largest power-of-two reduction that stays at least the target size.
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= MAX_PHOTO_SIDE) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            throw new IOException("Could not decode " + path);
        }
        float scale = (float) MAX_PHOTO_SIDE / Math.max(decoded.getWidth(), decoded.getHeight());
        Bitmap scaled = decoded;
        if (scale < 1f) {
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            scaled = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        }
        try (OutputStream out = new FileOutputStream(output)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("Could not write " + output);
            }
        } finally {
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
        return output.getPath();
    }
}
