/*
 * Binds a one-view layout, under ActionListItemView, whose only slot is a MigSmallListItemView.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.list.template.small.MigSmallListItemView;

public final class BottomSheetItemBinding extends ActionListItemView {
  public final MigSmallListItemView itemView;
  public long dirtyFlags = -1;

  public BottomSheetItemBinding(BindingComponent component, View root) {
    super(component, root);
    Object[] bindings = BindingRoot.mapBindings(component, root, 1, null, null);
    itemView = (MigSmallListItemView) bindings[0];
    itemView.setTag(null);
    setRootTag(root);
    // Called after itemView is assigned.
    invalidateAll();
  }
}
