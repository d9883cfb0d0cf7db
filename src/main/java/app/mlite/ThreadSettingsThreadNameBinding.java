package app.mlite;

import android.view.View;

/** Binding of the thread_settings_thread_name layout: it holds the layout's root view, on which it is stored. */
public final class ThreadSettingsThreadNameBinding extends ThreadHeaderViewBinding {
    public ThreadSettingsThreadNameBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.thread_settings_title),
                root.findViewById(R.id.thread_settings_subtitle));
        setRootTag(root);
    }
}
