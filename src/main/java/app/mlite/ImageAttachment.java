package app.mlite;

import android.graphics.Bitmap;

import java.io.Closeable;

/** A loaded image handed to whoever asked for it; clone it to keep it past the callback. */
public interface ImageAttachment extends Closeable {
    ImageAttachment clone();

    Bitmap getBitmap();

    /** False once closed. */
    boolean isValid();
}
