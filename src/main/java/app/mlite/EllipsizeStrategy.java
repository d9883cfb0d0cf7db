package app.mlite;

import android.text.TextPaint;

/**
 * Shortens a text to fit a width in pixels.
 */
public interface EllipsizeStrategy {
    CharSequence ellipsize(CharSequence text, TextPaint paint, float avail);
}
