package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.mig.lite.bottomsheet.handle.MigBottomSheetHandle;

/** Binding of a bottom sheet layout: the grab handle above the content container. */
public abstract class MigBottomSheetBinding extends BindingRoot {
    public final FrameLayout container;
    public final MigBottomSheetHandle handle;

    protected MigBottomSheetBinding(BindingComponent bindingComponent, View root, FrameLayout container,
            MigBottomSheetHandle handle) {
        super(bindingComponent, root);
        this.container = container;
        this.handle = handle;
    }
}
