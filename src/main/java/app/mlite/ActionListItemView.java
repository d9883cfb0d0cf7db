package app.mlite;

import android.view.View;

import com.facebook.mig.lite.list.template.small.MigSmallListItemView;

/**
 * Binding of an action list row whose root is a {@link MigSmallListItemView}: shows the action's
 * icon as the tile and its label as the title.
 */
public abstract class ActionListItemView extends BindingRoot {
    public ActionItem item;

    protected ActionListItemView(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setItem(ActionItem item) {
        this.item = item;
    }

    /** Writes the item into the row now. */
    public void applyBindings() {
        executePendingBindings();
    }

    @Override
    public void executeBindings() {
        if (item == null) {
            return;
        }
        MigSmallListItemView row = (MigSmallListItemView) root;
        MigTitleUtil.setTitle(row, item.label, true);
        android.widget.ImageView icon = new android.widget.ImageView(row.getContext());
        if (item.icon != null) {
            IconBinder.bind(icon, item.icon);
        }
        row.tileContainer.setContentView(icon);
    }
}
