package app.mlite;

import android.view.View;
import android.view.ViewGroup;

/** Base of the bindings of message items laid out in a constraint layout: the item's container. */
public abstract class ConstraintMessageItemView extends BindingRoot {
    public final ViewGroup container;

    protected ConstraintMessageItemView(BindingComponent bindingComponent, View root, ViewGroup container) {
        super(bindingComponent, root);
        this.container = container;
    }
}
