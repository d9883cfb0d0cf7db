package app.mlite;

import android.view.View;

/** Binding of the mig NUX template layout: binds the texts, icon and actions of a NUX item. */
public abstract class MigNuxBinding extends BindingRoot {
    public BindUtil bindUtil;

    protected MigNuxBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setBindUtil(BindUtil bindUtil) {
        this.bindUtil = bindUtil;
        requestRebind();
    }
}
