/*
 * Binds a bottom sheet container through three slots. The handle and the fragment container are
 * found by id in slots 1 and 2 and passed to the base class, and slot 0 is kept as the root
 * LinearLayout.
 */
package app.mlite;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.mig.lite.bottomsheet.handle.MigBottomSheetHandle;

public final class BottomSheetContainerBinding extends BottomSheetContainerBindingBase {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public final LinearLayout rootLayout;
  public long dirtyFlags = -1;

  static {
    viewIdIndexes.put(R.id.sheet_handle, 1);
    viewIdIndexes.put(R.id.bottom_sheet_container_fragment, 2);
  }

  public BottomSheetContainerBinding(BindingComponent component, View root) {
    this(component, root, BindingRoot.mapBindings(component, root, 3, null, viewIdIndexes));
  }

  private BottomSheetContainerBinding(BindingComponent component, View root, Object[] bindings) {
    super(component, root, (FrameLayout) bindings[2], (MigBottomSheetHandle) bindings[1]);
    rootLayout = (LinearLayout) bindings[0];
    // Only the root layout's tag is cleared; the handle and fragment container keep theirs.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
