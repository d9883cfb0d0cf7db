/*
 * Looks up a title TextView and a badge view by the given ids; findViewById yields null for an
 * absent id, so SectionHeaderItem3 checks both before use.
 */
package app.mlite;

import android.view.View;
import android.widget.TextView;

public final class HeaderViewHolder extends ItemViewHolder {
    public final TextView titleView;
    public final View badgeView;

    public HeaderViewHolder(View itemView, int titleId, int badgeId) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(titleId);
        this.badgeView = itemView.findViewById(badgeId);
    }
}
