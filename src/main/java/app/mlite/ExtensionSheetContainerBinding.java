/*
 * Binds a sheet container given as an array of roots: a MigBottomSheetHandle in slot 0 and a
 * FrameLayout in slot 1.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.mig.lite.bottomsheet.handle.MigBottomSheetHandle;

public final class ExtensionSheetContainerBinding extends BindingRoot {
  public final FrameLayout frameLayout;
  public final MigBottomSheetHandle handleView;
  public long dirtyFlags;

  public ExtensionSheetContainerBinding(BindingComponent bindingComponent, View[] viewArr) {
    // Java requires super() first, so the base class gets viewArr[0] before the bindings are
    // mapped.
    super(bindingComponent, viewArr[0]);
    Object[] mapBindings = BindingRoot.mapBindings(bindingComponent, viewArr, 2, null);
    frameLayout = (FrameLayout) mapBindings[1];
    handleView = (MigBottomSheetHandle) mapBindings[0];
    dirtyFlags = -1L;
    frameLayout.setTag(null);
    handleView.setTag(null);
    setRootTags(viewArr);
    // Runs after both fields and the flags are assigned.
    invalidateAll();
  }
}
