package app.mlite;

import android.view.View;
import android.view.ViewStub;

/**
 * Wraps a ViewStub of a binding: once the stub inflates, it holds the inflated view and its
 * binding (when the inflated layout has one).
 */
public final class ViewStubProxy {
    public ViewStub viewStub;
    public View root;
    public BindingRoot viewStubBinding;
    /** The binding that holds this proxy. */
    public BindingRoot mContainingBinding;
    /** Same as {@link #mContainingBinding}; bindings set one or the other. */
    public BindingRoot binding;

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                root = inflated;
                BindingRoot owner = mContainingBinding != null ? mContainingBinding : binding;
                viewStubBinding = BindingInflater.bind(owner == null ? null : owner.bindingComponent, inflated, stub.getLayoutResource());
                ViewStubProxy.this.viewStub = null;
            }
        });
    }

    public boolean isInflated() {
        return root != null;
    }
}
