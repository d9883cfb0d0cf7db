/*
 * Binds the block-member screen through three slots, with photo_container mapped by id to slot 2.
 * The FrameLayout in slot 2 and the MigTitleBar in slot 1 go to the base class, and the root
 * LinearLayout in slot 0 stays here.
 */
package app.mlite;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.mig.lite.titlebar.MigTitleBar;

public final class BlockMemberFragmentBinding extends BlockMemberFragmentBindingBase {
  public static final SparseIntArray viewIdIndexes;

  public final LinearLayout rootLayout;
  public long dirtyFlags = -1;

  static {
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.photo_container, 2);
  }

  public BlockMemberFragmentBinding(BindingComponent component, View root) {
    this(component, root, BindingRoot.mapBindings(component, root, 3, null, viewIdIndexes));
  }

  private BlockMemberFragmentBinding(BindingComponent component, View root, Object[] bindings) {
    super(component, root, (FrameLayout) bindings[2], (MigTitleBar) bindings[1]);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    // The title bar's tag is cleared, but photo_container keeps its tag.
    super.titleBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
