/*
 * Decodes an image file or descriptor into a Bitmap, turning it upright from its EXIF orientation
 * tag, and wraps a Drawable as a one-character image span. decodeOriented reads the orientation
 * and builds a matrix for it, or none, then hands off to decodeSampled. decodeSampled decodes with
 * the caller's options and applies the matrix. On OutOfMemoryError decodeSampled doubles
 * options.inSampleSize and retries, so the caller's options object is changed in place and holds
 * the final sample size after return.
 */
package app.mlite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class BitmapDecoder {
    /**
     * Returns null once inSampleSize exceeds 16 or when BitmapFactory cannot decode. With a null
     * matrix the decoded bitmap is returned as is. A file descriptor, when given, takes priority
     * over the path, which this method then uses only for logging.
     */
    public static Bitmap decodeSampled(String filePath, FileDescriptor fileDescriptor, BitmapFactory.Options options, Matrix matrix, String TAG) {
        Bitmap rotatedBitmap = null;
        // Ends the retry chain: starting at 1, repeated out-of-memory failures go 1, 2, 4, 8, 16,
        // and then 32 returns null here.
        if (options.inSampleSize > 16) {
            Logger.logErrorVarargs(TAG, "Could not get the image bitmap. Memory might be too low. %s", filePath);
            return null;
        }
        try {
            // The options may come from an earlier bounds-only pass; clearing the flag makes this
            // call decode pixels instead of only filling in outWidth and outHeight.
            options.inJustDecodeBounds = false;
            Bitmap unrotatedBitmap = fileDescriptor != null ? BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options) : BitmapFactory.decodeFile(filePath, options);
            if (unrotatedBitmap == null || matrix == null) {
                return unrotatedBitmap;
            }
            // Filtering is on, so rotated or mirrored output is smoothed. The copy has the
            // transformed size: for example, 4000x3000 turned by 90 degrees becomes 3000x4000.
            rotatedBitmap = Bitmap.createBitmap(unrotatedBitmap, 0, 0, unrotatedBitmap.getWidth(), unrotatedBitmap.getHeight(), matrix, true);
            unrotatedBitmap.recycle();
            return rotatedBitmap;
        } catch (OutOfMemoryError outOfMemory) {
            Logger.logErrorWithCauseFormatted(TAG, outOfMemory, "Ran out of memory while sampling image (%s) at %d sample size", filePath, Integer.valueOf(options.inSampleSize));
            // Each retry halves both decoded dimensions, which quarters pixel memory; the check
            // above bounds the recursion.
            options.inSampleSize *= 2;
            return decodeSampled(filePath, fileDescriptor, options, matrix, TAG);
        }
    }

    /**
     * Reads the EXIF orientation from filePath even when a descriptor is given, so the path must
     * name the same image.
     */
    public static Bitmap decodeOriented(String filePath, FileDescriptor fileDescriptor, BitmapFactory.Options options, String TAG) {
        Matrix matrix = null;
        try {
            // A missing tag reads as 1, the normal orientation, which leaves the matrix null and
            // skips the extra bitmap copy.
            switch (new ExifInterface(filePath).getAttributeInt("Orientation", 1)) {
                case 0:
                    // Value 0 is logged with the file size and then decoded without any
                    // transformation.
                    Logger.logWarningVarargs(TAG, "File %s (size: %,d bytes) has undefined orientation", filePath, Long.valueOf(new File(filePath).length()));
                    break;
                case 1:
                    break;
                case 2:
                    matrix = new Matrix();
                    // Negates x: a left-right mirror.
                    matrix.setValues(new float[]{-1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f});
                    break;
                case 3:
                    matrix = new Matrix();
                    matrix.setRotate(180.0f);
                    break;
                case 4:
                    matrix = new Matrix();
                    // Negates y: a top-bottom mirror.
                    matrix.setValues(new float[]{1.0f, 0.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 0.0f, 1.0f});
                    break;
                case 5:
                    matrix = new Matrix();
                    // Swaps x and y: a mirror across the main diagonal.
                    matrix.setValues(new float[]{0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f});
                    break;
                case 6:
                    matrix = new Matrix();
                    matrix.setRotate(90.0f);
                    break;
                case 7:
                    matrix = new Matrix();
                    // Swaps and negates x and y: a mirror across the other diagonal.
                    matrix.setValues(new float[]{0.0f, -1.0f, 0.0f, -1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f});
                    break;
                case 8:
                    matrix = new Matrix();
                    matrix.setRotate(270.0f);
                    break;
                // Unknown values decode untransformed.
                default:
                    break;
            }
        } catch (FileNotFoundException e) {
            Logger.logErrorWithCauseFormatted(TAG, e, "File not found: %s", filePath);
        } catch (IOException ioException) {
            ioException.printStackTrace();
            Logger.logErrorWithCauseSecondary(TAG, ioException, "IOException during image's exif data extraction");
        }
        // Also reached after an EXIF read failure, with the matrix still null, so the image is
        // decoded unrotated rather than dropped.
        return decodeSampled(filePath, fileDescriptor, options, matrix, TAG);
    }

    /**
     * Returns a single-space string whose only character the drawable replaces when the string is
     * displayed.
     */
    public static SpannableString drawableToImageSpan(Drawable drawable) {
        SpannableString imageSpanString = new SpannableString(" ");
        ImageSpan imageSpan = new ImageSpan(drawable, 0);
        // ImageSpan draws the drawable within its bounds, so the bounds are set to the drawable's
        // intrinsic size before it is shown.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageSpanString.setSpan(imageSpan, 0, 1, 33);
        return imageSpanString;
    }
}
