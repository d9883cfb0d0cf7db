package app.mlite;

import android.graphics.Bitmap;

/** Told when a bitmap has been loaded. */
public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
}
