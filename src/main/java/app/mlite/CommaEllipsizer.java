/*
 * Shortens a comma-separated list to fit a width, counting dropped items as "+N", and falls back
 * to end truncation when no item fits.
 */
package app.mlite;

import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Locale;

public final class CommaEllipsizer implements EllipsizeStrategy {
    public static final CommaEllipsizer INSTANCE = new CommaEllipsizer();

    @Override
    public CharSequence ellipsize(CharSequence text, TextPaint paint, float avail) {
        CharSequence result = TextUtils.commaEllipsize(
                text, paint, avail,
                String.format(Locale.getDefault(), "+%s", 1),
                "+%s");
        // Empty input keeps the comma result; non-empty text with an empty result takes the
        // fallback.
        if (!TextUtils.isEmpty(result) || text.length() <= 0) {
            return result;
        }
        return TextUtils.ellipsize(text, paint, avail, TextUtils.TruncateAt.END);
    }
}
