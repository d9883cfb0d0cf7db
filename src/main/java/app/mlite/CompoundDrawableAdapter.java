package app.mlite;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/** Data-binding adapter for a TextView's start (and end) compound drawables. */
public final class CompoundDrawableAdapter {
    private CompoundDrawableAdapter() {
    }

    /** Puts the drawable at the start of the text, keeping the top and bottom drawables. */
    public static void setDrawableStart(TextView view, Drawable start, Drawable end) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        if (start != null) {
            start.setBounds(0, 0, start.getIntrinsicWidth(), start.getIntrinsicHeight());
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, drawables[1], end, drawables[3]);
    }
}
