package app.mlite;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

/**
 * Progress bar tinting from API 21, with tint lists.
 */
public final class ProgressBarCompatApi21 extends ProgressBarCompat {
    @Override
    public void setIndeterminateColor(ProgressBar view, int color) {
        view.setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
