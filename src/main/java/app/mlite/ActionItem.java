/*
 * Immutable row model for an action list, holding a label, an icon and a click listener that the
 * constructor copies once from an ActionItemBuilder.
 */
package app.mlite;

import android.view.View;

public final class ActionItem {
    public final View.OnClickListener clickListener;
    public final ActionIcon icon;
    public final String label;

    public ActionItem(ActionItemBuilder actionItemBuilder) {
        this.label = actionItemBuilder.label;
        this.icon = actionItemBuilder.icon;
        this.clickListener = actionItemBuilder.clickListener;
    }
}
