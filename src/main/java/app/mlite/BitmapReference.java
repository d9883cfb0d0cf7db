/*
 * Wraps a Bitmap with an open/closed flag. Closing only flips the flag and never recycles the
 * bitmap.
 */
package app.mlite;

import android.graphics.Bitmap;

public final class BitmapReference implements ImageAttachment {
    public boolean closed = false;
    public final Bitmap bitmap;

    public BitmapReference(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final ImageAttachment clone() {
        // Cloning or closing a reference that is already closed only logs an error. Clone still
        // returns a new open reference to the same bitmap, and close leaves the flag set.
        if (this.closed) {
            Logger.logErrorFallbackTagged("NaiveBitmapReference", "Clone: Bitmap reference already closed!");
        }
        return new BitmapReference(this.bitmap);
    }

    @Override
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public final void close() {
        if (this.closed) {
            Logger.logErrorFallbackTagged("NaiveBitmapReference", "Close: Bitmap reference already closed!");
        }
        this.closed = true;
    }

    @Override
    public final boolean isValid() {
        // true ^ closed is !closed: valid until the first close.
        return true ^ this.closed;
    }
}
