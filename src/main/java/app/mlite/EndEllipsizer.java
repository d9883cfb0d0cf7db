/*
 * Shared stateless strategy that cuts text at the end to fit the available width, using
 * TextUtils.ellipsize.
 */
package app.mlite;

import android.text.TextPaint;
import android.text.TextUtils;

public final class EndEllipsizer implements EllipsizeStrategy {
    public static final EndEllipsizer INSTANCE = new EndEllipsizer();

    @Override
    public CharSequence ellipsize(CharSequence text, TextPaint paint, float avail) {
        return TextUtils.ellipsize(text, paint, avail, TextUtils.TruncateAt.END);
    }
}
