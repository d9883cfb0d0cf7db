package app.mlite;

import android.view.View;

/** Binding of a row that shows the nested rows of a {@link ListSectionItem}. */
public abstract class ListSectionViewBinding extends BindingRoot {
    public ListSectionRows rows;

    protected ListSectionViewBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void bind(ListSectionRows rows) {
        this.rows = rows;
        requestRebind();
    }
}
