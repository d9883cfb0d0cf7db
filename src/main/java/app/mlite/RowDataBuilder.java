package app.mlite;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Builds one row of a thread settings list: title, optional subtitle, icon or emoji, the row type
 * and what a tap does.
 */
public final class RowDataBuilder {
    public String title;
    public String subtitle;
    public Drawable icon;
    /** Shown instead of the icon when set. */
    public String emoji;
    public int rowType;
    public View.OnClickListener action;

    public RowDataBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public RowData build() {
        return new RowData(this);
    }
}
