/*
 * Binds a one-view layout whose only slot is a MigMediumListItemView, and also holds click
 * handlers and a bound id that callers set on the row.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.list.template.medium.MigMediumListItemView;

public final class ActionablePeopleListItemBinding extends BindingRoot {
  public final MigMediumListItemView itemView;
  public View.OnClickListener onClickListener;
  public View.OnClickListener onLongClickListener;
  public long boundId = -1;

  public ActionablePeopleListItemBinding(BindingComponent component, View root) {
    super(component, root);
    // Only one slot is requested, so the array has just bindings[0], the list item view.
    Object[] bindings = BindingRoot.mapBindings(component, root, 1, null, null);
    itemView = (MigMediumListItemView) bindings[0];
    itemView.setTag(null);
    setRootTag(root);
    // Called last, so itemView is already assigned when it runs.
    invalidateAll();
  }
}
