/*
 * Mutable fields that ActionItem's constructor copies; any field left unset stays null.
 */
package app.mlite;

import android.view.View;

public final class ActionItemBuilder {
    public View.OnClickListener clickListener;
    public ActionIcon icon;
    public String label;
}
