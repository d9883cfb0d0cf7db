/*
 * Immutable snapshot of a RowDataBuilder's fields.
 */
package app.mlite;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One row of a thread settings list, as RowDataBuilder made it.
 */
public final class RowData {
    public final String title;
    public final String subtitle;
    public final Drawable icon;
    public final String emoji;
    public final int rowType;
    public final View.OnClickListener action;

    /**
     * Each field is read from the builder once, so later builder changes do not reach this row;
     * fields the builder never set stay null or 0.
     */
    public RowData(RowDataBuilder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.icon = builder.icon;
        this.emoji = builder.emoji;
        this.rowType = builder.rowType;
        this.action = builder.action;
    }
}
