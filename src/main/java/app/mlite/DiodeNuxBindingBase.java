package app.mlite;

import android.view.View;

/** Base of the binding of the Diode NUX layout. */
public abstract class DiodeNuxBindingBase extends NuxBinding {

    protected DiodeNuxBindingBase(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
