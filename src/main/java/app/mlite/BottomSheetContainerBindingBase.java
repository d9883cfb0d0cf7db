/*
 * Abstract binding base that passes its root view, FrameLayout container and MigBottomSheetHandle
 * straight to MigBottomSheetBinding; it adds no fields or behaviour of its own.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.mig.lite.bottomsheet.handle.MigBottomSheetHandle;

/** Base of the binding of the bottom_sheet_container layout. */
public abstract class BottomSheetContainerBindingBase extends MigBottomSheetBinding {

    protected BottomSheetContainerBindingBase(BindingComponent bindingComponent, View root, FrameLayout container,
            MigBottomSheetHandle handle) {
        super(bindingComponent, root, container, handle);
    }
}
