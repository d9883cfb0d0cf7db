package app.mlite;

import android.view.View;

/** Binding of the thread_settings_detail_row layout: it holds the layout's root view, on which it is stored. */
public final class ThreadSettingsDetailRowBinding extends BindingRoot {
    public ThreadSettingsDetailRowBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
