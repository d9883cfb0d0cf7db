/*
 * Delivers a decoded Bitmap to its BitmapTarget, then drops the target's pending entry from the
 * request source's cache, whether or not delivery succeeded.
 */
package app.mlite;

import android.graphics.Bitmap;

import java.io.IOException;

public final class BitmapConsumer {
    public PicassoRequestSource source;
    public final BitmapTarget callback;

    public BitmapConsumer(PicassoRequestSource source, BitmapTarget callback) {
        this.source = source;
        this.callback = callback;
    }

    public static final void removeFromCache(BitmapConsumer consumer) {
        PicassoRequestSource requestSource = consumer.source;
        BitmapTarget target = consumer.callback;
        BitmapCache cache = requestSource.client;
        synchronized (cache) {
            // The key is the unwrapped target, which for an image-view holder is the view's
            // current target, or null if it has none. The removal holds the cache's lock.
            cache.entries.remove(target.unwrap());
        }
    }

    public final void deliverBitmap(Bitmap bitmap) {
        // Try-with-resources closes the BitmapReference as soon as onResourceReady returns, so a
        // callback that keeps the bitmap must clone the reference. The finally block runs
        // removeFromCache even when the callback throws.
        try (ImageAttachment reference = new BitmapReference(bitmap)) {
            this.callback.onResourceReady(reference);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            removeFromCache(this);
        }
    }
}
