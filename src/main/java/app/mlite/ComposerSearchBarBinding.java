/*
 * Binds a composer search bar given as an array of roots: an icon in slot 0, the text field in
 * slot 1 and the clear button in slot 2. Each is kept in a final field and has its tag cleared.
 */
package app.mlite;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

public final class ComposerSearchBarBinding extends BindingRoot {
  public final EditText editText;
  public final ImageButton clearButton;
  public final ImageView iconView;
  public long dirtyFlags;

  public ComposerSearchBarBinding(BindingComponent bindingComponent, View[] viewArr) {
    this(bindingComponent, viewArr, BindingRoot.mapBindings(bindingComponent, viewArr, 3, null));
  }

  private ComposerSearchBarBinding(BindingComponent bindingComponent, View[] viewArr, Object[] mapBindings) {
    // The base class is built from the first root only.
    super(bindingComponent, viewArr[0]);
    clearButton = (ImageButton) mapBindings[2];
    editText = (EditText) mapBindings[1];
    iconView = (ImageView) mapBindings[0];
    dirtyFlags = -1L;
    clearButton.setTag(null);
    editText.setTag(null);
    iconView.setTag(null);
    // The whole root array is passed, not just viewArr[0].
    setRootTags(viewArr);
    invalidateAll();
  }
}
