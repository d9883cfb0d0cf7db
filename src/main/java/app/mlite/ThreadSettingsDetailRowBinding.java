package app.mlite;

import android.view.View;

import com.facebook.mig.lite.list.template.small.MigSmallListItemView;

/** Binding of the thread_settings_detail_row layout: its root is the row's small list item, on which it is stored. */
public final class ThreadSettingsDetailRowBinding extends SettingsRowViewBinding {
    public ThreadSettingsDetailRowBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (MigSmallListItemView) root);
        setRootTag(root);
    }
}
