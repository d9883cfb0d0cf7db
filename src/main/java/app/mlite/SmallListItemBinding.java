package app.mlite;

import android.view.View;

import com.facebook.mig.lite.list.template.small.MigSmallListItemView;

/** Binding of a layout whose root is a small mig list item. */
public abstract class SmallListItemBinding extends BindingRoot {
    public final MigSmallListItemView itemView;

    protected SmallListItemBinding(BindingComponent bindingComponent, View root, MigSmallListItemView itemView) {
        super(bindingComponent, root);
        this.itemView = itemView;
    }
}
