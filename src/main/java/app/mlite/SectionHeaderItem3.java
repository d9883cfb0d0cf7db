/*
 * List header row carrying a title, a count and a badge flag. bind runs the base binding first,
 * then writes the title into the HeaderViewHolder. It shows the badge only when visible is true
 * and uses GONE otherwise. A missing title or badge view is skipped.
 */
package app.mlite;

import android.view.View;
import android.widget.TextView;

public final class SectionHeaderItem3 extends AddAccountRow {
    public final String text;
    public final int viewType;
    public final int count;
    public boolean visible;

    public SectionHeaderItem3(IntMapWithDefault rowData, String text, int count) {
        super(rowData);
        this.text = text;
        this.viewType = 2131297111;
        this.count = count;
        // Starts false, so the badge stays hidden until visible is set before binding.
        this.visible = false;
    }

    @Override
    public final void bind(ItemViewHolder holder, int position) {
        super.bind(holder, position);
        HeaderViewHolder header = (HeaderViewHolder) holder;
        String text = this.text;
        TextView titleView = header.titleView;
        if (titleView != null) {
            titleView.setText(text);
        }
        boolean visible = this.visible;
        View badgeView = header.badgeView;
        if (badgeView != null) {
            badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
