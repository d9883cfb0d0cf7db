package app.mlite;

import android.view.View;

/** One row of the block screen: a title, an optional body, what a tap does and how it is drawn. */
public final class BlockViewRowItem {
    public final CharSequence title;
    public final CharSequence body;
    public final View.OnClickListener clickListener;
    public final boolean showDivider;
    public final RowStyle style;

    public BlockViewRowItem(CharSequence title, CharSequence body, View.OnClickListener clickListener,
            boolean showDivider, RowStyle style) {
        this.title = title;
        this.body = body;
        this.clickListener = clickListener;
        this.showDivider = showDivider;
        this.style = style;
    }
}
