package app.mlite;

import android.view.View;

import com.facebook.mig.lite.nux.MigNuxTemplate;

/** Binding of a NUX screen layout whose root is a {@link MigNuxTemplate}; binds the NUX item. */
public abstract class NuxBinding extends BindingRoot {
    public NuxItem item;

    protected NuxBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setItem(NuxItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public void executeBindings() {
        if (item != null) {
            ((MigNuxTemplate) root).setBindUtil(new BindUtil(item));
        }
    }
}
