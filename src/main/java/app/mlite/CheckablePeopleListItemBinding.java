/*
 * Binds a one-view checkable people row whose only slot is a MigMediumListItemView.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.list.template.medium.MigMediumListItemView;

public final class CheckablePeopleListItemBinding extends CheckablePeopleListItemBindingBase {
  public final MigMediumListItemView itemView;
  public long dirtyFlags = -1;

  public CheckablePeopleListItemBinding(BindingComponent component, View root) {
    super(component, root);
    Object[] bindings = BindingRoot.mapBindings(component, root, 1, null, null);
    itemView = (MigMediumListItemView) bindings[0];
    itemView.setTag(null);
    setRootTag(root);
    // Called last, after the single view is stored and the root is tagged.
    invalidateAll();
  }
}
