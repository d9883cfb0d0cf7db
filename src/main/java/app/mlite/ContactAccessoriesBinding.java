/*
 * Binds a layout given as a root array with one slot, a TextView passed to the base class.
 */
package app.mlite;

import android.view.View;
import android.widget.TextView;

public final class ContactAccessoriesBinding extends ContactAccessoriesBindingBase {
  public long dirtyFlags = -1;

  public ContactAccessoriesBinding(BindingComponent component, View[] root) {
    this(component, root, BindingRoot.mapBindings(component, root, 1, null));
  }

  private ContactAccessoriesBinding(BindingComponent component, View[] root, Object[] bindings) {
    super(component, root[0], (TextView) bindings[0]);
    textView.setTag(null);
    // Tags the whole root array after the text view's tag is cleared.
    setRootTags(root);
    invalidateAll();
  }
}
