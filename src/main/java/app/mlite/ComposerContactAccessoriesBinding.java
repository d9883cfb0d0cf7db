/*
 * Binds a layout given as an array of roots through three slots: a CheckBox in slot 1 and
 * TextViews in slots 2 and 0, all passed to the base class.
 */
package app.mlite;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public final class ComposerContactAccessoriesBinding extends ComposerContactAccessoriesBindingBase {
  public long dirtyFlags = -1;

  public ComposerContactAccessoriesBinding(BindingComponent component, View[] root) {
    this(component, root, BindingRoot.mapBindings(component, root, 3, null));
  }

  private ComposerContactAccessoriesBinding(BindingComponent component, View[] root, Object[] bindings) {
    super(component, root[0], (CheckBox) bindings[1], (TextView) bindings[2], (TextView) bindings[0]);
    checkBox.setTag(null);
    titleText.setTag(null);
    subtitleText.setTag(null);
    // Tags every root, although super received only root[0].
    setRootTags(root);
    invalidateAll();
  }
}
