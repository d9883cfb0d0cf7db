package app.mlite;

import android.view.View;

/** Binding of the thread_settings_section_header layout: it holds the layout's root view, on which it is stored. */
public final class ThreadSettingsSectionHeaderBinding extends SectionHeaderViewBinding {
    public ThreadSettingsSectionHeaderBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
