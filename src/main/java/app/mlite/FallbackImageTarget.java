/*
 * Decorates an ImageTarget so that successes and load starts pass straight through. A failed load
 * of a file uri is instead decoded with BitmapFactory, downsampled to the requested size and to
 * the heap still free. Whatever the outcome, the view's loader tag is cleared afterwards through
 * the weakly held view in tag. ImageLoadRequest sets that tag, and ImageBindingLoader reads it to
 * cancel pending loads.
 */
package app.mlite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Wraps an {@link ImageTarget}; when loading fails for a local file uri, the bitmap is decoded
 * directly from the file instead.
 */
public final class FallbackImageTarget implements ImageTarget {
    public final ImageTarget target;
    @Nullable public final Uri uri;
    public final int width;
    public final int height;
    @Nullable public final ImageTag tag;

    public FallbackImageTarget(
            ImageTarget target,
            @Nullable Uri uri,
            int width,
            int height,
            @Nullable ImageTag tag) {
        this.target = target;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.tag = tag;
    }

    /**
     * Reuses the wrapped target's key, so cache entries keyed by it, as ImageBindingLoader looks
     * them up, match whether or not this wrapper is in between.
     */
    @Override
    public final ImageTarget getKey() {
        return target.getKey();
    }

    @Override
    public final void onResourceReady(ImageAttachment attachment) {
        target.onResourceReady(attachment);
        removeLoaderTag();
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Only a non-null uri with the file scheme gets the fallback; every other failure is
        // forwarded unchanged.
        if (uri != null && UriUtil.hasScheme(uri, "file")) {
            String path = uri.getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding only the bounds fills outWidth and outHeight without allocating pixels;
            // BitmapFactory sets them to -1 when the header cannot be decoded, which the else
            // branch below handles.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            int maxWidth = ImageDimensions.normalize(width);
            int maxHeight = ImageDimensions.normalize(height);
            // inPreferredConfig keeps the BitmapFactory.Options default, ARGB_8888, so
            // bytesPerPixel normally ends up as 4.
            Bitmap.Config config = options.inPreferredConfig;
            int sampleSize;
            if (outHeight > 0 && outWidth > 0) {
                if (maxHeight > 0 && maxWidth > 0) {
                    // Also keep the decoded bitmap within the memory still available to the heap.
                    Runtime runtime = Runtime.getRuntime();
                    long usedMemory = runtime.totalMemory() - runtime.freeMemory();
                    // Used heap is total minus free memory; what remains up to maxMemory is how
                    // far the heap can still grow.
                    long availableMemory = runtime.maxMemory() - usedMemory;
                    int bytesPerPixel = 1;
                    switch (config) {
                        case ALPHA_8:
                            break;
                        case RGB_565:
                        case ARGB_4444:
                            bytesPerPixel = 2;
                            break;
                        default:
                            bytesPerPixel = 4;
                            break;
                    }
                    // Dimensions of 1073741823 or more are rejected with IllegalArgumentException
                    // before any sampling arithmetic.
                    if (outWidth >= 1073741823 || outHeight >= 1073741823) {
                        String message = StringUtil.concat("decoded size are too large, w: ", outWidth, ", h: ", outHeight);
                        throw new IllegalArgumentException(message);
                    }
                    sampleSize = 1;
                    // maxPixels caps sampled width times height so the decoded bitmap fits in
                    // availableMemory at bytesPerPixel.
                    long maxPixels = availableMemory / bytesPerPixel;
                    int sampledWidth = outWidth;
                    int sampledHeight = outHeight;
                    // sampleSize doubles until the sampled image fits the requested bounds and
                    // maxPixels, stopping at 16 even if it still does not fit. Example: a
                    // 4000x3000 file with a 1000x1000 bound and ample memory becomes 2000x1500 at
                    // 2, then 1000x750 at 4, which fits.
                    while ((sampledHeight > maxHeight || sampledWidth > maxWidth || sampledHeight * sampledWidth > maxPixels)
                            && sampleSize < 16) {
                        sampleSize <<= 1;
                        sampledWidth = outWidth / sampleSize;
                        sampledHeight = outHeight / sampleSize;
                    }
                } else {
                    sampleSize = 1;
                }
            } else {
                // Unknown dimensions mean no downsampling: the file is decoded at sampleSize 1.
                Logger.logWarningVarargs("MLite/BitmapFactoryUtil",
                        "getBitmapViaBitmapFactory/Failed to decode bitmap size of %s, decoded size is %dx%d,no downsampling",
                        path, outWidth, outHeight);
                sampleSize = 1;
            }
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapDecoder.decodeOriented(path, null, options, "MLite/BitmapFactoryUtil");
            if (bitmap != null) {
                bitmap.getRowBytes();
                bitmap.getHeight();
                // try-with-resources closes the reference as soon as the wrapped target's
                // onResourceReady returns. A failure to close is logged, not rethrown.
                try (ImageAttachment bitmapReference = new BitmapReference(bitmap)) {
                    target.onResourceReady(bitmapReference);
                } catch (IOException exception) {
                    Logger.logErrorWithThrowable("MLite/TargetWithFallback",
                            "Could not close bitmap reference", exception);
                }
            } else {
                // If the fallback decode also yields nothing, the wrapped target gets the original
                // failure with the original error drawable.
                Logger.logWarningVarargs("MLite/TargetWithFallback",
                        "Failed to load local bitmap via bitmap factory: %s", uri);
                target.onLoadFailed(errorDrawable);
            }
        } else {
            target.onLoadFailed(errorDrawable);
        }
        // Runs on every path, after the wrapped target has been notified.
        removeLoaderTag();
    }

    /**
     * Clears the loader tag only when a tag was supplied and its view has not been
     * garbage-collected. A later bind then finds no tag and does not try to cancel a load that has
     * finished.
     */
    private void removeLoaderTag() {
        if (tag != null) {
            View view = tag.viewRef.get();
            if (view != null) {
                view.setTag(R.id.view_binding_om_loader, null);
            }
        }
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        target.onLoadStarted(drawable);
    }
}
