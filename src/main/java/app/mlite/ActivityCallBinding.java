/*
 * Binds the call screen layout through seven slots, filled by mapBindings from one included layout
 * and three view ids. The private constructor passes slots 0, 3, 4, 5 and 6 to the base class and
 * keeps the two side containers itself. The ViewStub in slot 5 is wrapped in a ViewStubProxy that
 * points back to this binding.
 */
package app.mlite;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.ralteria.mlite.rtc.view.common.RtcCallButtonRow;

public final class ActivityCallBinding extends ActivityCallBindingBase {
  public static final IncludedLayouts includedLayouts = new IncludedLayouts(7);
  public static final SparseIntArray viewIdIndexes;
  /**
   * -1L starts the binding with all 64 dirty bits set.
   */
  public long dirtyFlags = -1L;
  public final LinearLayout leftContainer;
  public final LinearLayout rightContainer;

  static {
    // Slot 3 gets the call_setup_common layout's binding, which the private constructor casts to
    // CallSetupCommonBindingBase; the first argument, 2, is the same index that rightContainer is
    // read from.
    includedLayouts.setIncludes(2, new String[]{"call_setup_common"}, new int[]{3}, new int[]{R.layout.call_setup_common});
    // The toolbar, control icon container and call control panel ids go to slots 4, 5 and 6,
    // matching the casts in the private constructor.
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.toolbar, 4);
    viewIdIndexes.put(R.id.control_icon_container, 5);
    viewIdIndexes.put(R.id.default_call_control_panel, 6);
  }

  public ActivityCallBinding(BindingComponent component, View root) {
    // The count 7 must match both IncludedLayouts(7) and the highest slot read, 6.
    this(component, root, BindingRoot.mapBindings(component, root, 7, includedLayouts, viewIdIndexes));
  }

  private ActivityCallBinding(BindingComponent component, View root, Object[] bindings) {
    super(component, root, (FrameLayout) bindings[0], (CallSetupCommonBindingBase) bindings[3], new ViewStubProxy((ViewStub) bindings[5]), (RtcCallButtonRow) bindings[6], (Toolbar) bindings[4]);
    super.container.setTag(null);
    // Points the stub proxy back at this binding.
    super.viewStubProxy.binding = this;
    leftContainer = (LinearLayout) bindings[1];
    leftContainer.setTag(null);
    rightContainer = (LinearLayout) bindings[2];
    rightContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
