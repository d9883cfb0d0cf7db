/*
 * Binds a one-view layout whose only slot is a MigExtensionSheetContainer.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.extensionsheet.MigExtensionSheetContainer;

public final class ExtensionSheetViewLayoutBinding extends BindingRoot {
  public final MigExtensionSheetContainer sheetContainer;  public long dirtyFlags;

  public ExtensionSheetViewLayoutBinding(BindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
    // Only slot 0 is read from the returned array.
    MigExtensionSheetContainer container = (MigExtensionSheetContainer) BindingRoot.mapBindings(bindingComponent, view, 1, null, null)[0];
    sheetContainer = container;
    dirtyFlags = -1L;
    sheetContainer.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
