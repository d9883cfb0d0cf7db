package app.mlite;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** API 17 and above: the platform tells the locale's layout direction. */
public final class LayoutDirectionApi17 extends LayoutDirection {
    @Override
    public boolean isLtr() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR;
    }
}
