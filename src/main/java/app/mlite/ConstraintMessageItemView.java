package app.mlite;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base of the bindings of message items laid out in a constraint layout: the item's container,
 * the layout that its decorations are constrained in, and the spacers between the content and
 * the decorations stacked above and below it.
 */
public abstract class ConstraintMessageItemView extends BindingRoot {
    public final ViewGroup container;
    public final ConstraintLayout constraintLayout;
    public final View topSpacer;
    public final View bottomSpacer;

    protected ConstraintMessageItemView(BindingComponent bindingComponent, View root, ViewGroup container,
            ConstraintLayout constraintLayout, View topSpacer, View bottomSpacer) {
        super(bindingComponent, root);
        this.container = container;
        this.constraintLayout = constraintLayout;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
    }
}
