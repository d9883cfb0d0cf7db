package app.mlite;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** Draws a drawable (already sized) in place of the text it spans, on the text's baseline. */
public final class DrawableSpan extends ImageSpan {
    public DrawableSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
    }
}
