package app.mlite;

import android.graphics.Bitmap;

/** Takes a loaded bitmap. */
public interface BitmapSink {
    void setBitmap(Bitmap bitmap);
}
