package app.mlite;

import android.view.View;

/** Base of the binding of the continuous contact upload NUX layout. */
public abstract class ContinuousContactUploadNuxBindingBase extends NuxBinding {

    protected ContinuousContactUploadNuxBindingBase(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
