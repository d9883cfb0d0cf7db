package app.mlite;

import android.view.View;

/** Binding of the thread_settings_profile_image layout: it holds the layout's root view, on which it is stored. */
public final class ThreadSettingsProfileImageBinding extends ContactRowViewBinding {
    public ThreadSettingsProfileImageBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.thread_settings_avatar));
        setRootTag(root);
    }
}
