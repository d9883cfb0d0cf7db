package app.mlite;

import android.view.View;
import android.widget.TextView;

public final class ContactAccessoriesBinding extends ContactAccessoriesBindingBase {
  public long dirtyFlags = -1;

  public ContactAccessoriesBinding(BindingComponent component, View[] root) {
    // A single text view in slot 0 under a view-array root.
    Object[] bindings = BindingRoot.mapBindings(component, root, 1, null);
    super(component, root[0], (TextView) bindings[0]);
    textView.setTag(null);
    setRootTags(root);
    invalidateAll();
  }
}
