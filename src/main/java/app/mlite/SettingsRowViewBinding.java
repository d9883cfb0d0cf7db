package app.mlite;

import android.view.View;

import com.facebook.mig.lite.list.template.small.MigSmallListItemView;

/** Binding of a settings detail row: a small list item that shows a row's title and subtitle. */
public abstract class SettingsRowViewBinding extends BindingRoot {
    public final MigSmallListItemView row;

    protected SettingsRowViewBinding(BindingComponent bindingComponent, View root, MigSmallListItemView row) {
        super(bindingComponent, root);
        this.row = row;
    }

    public void bind(SettingsRowItem item) {
        MigTitleUtil.setTitle(row, item.title, false);
        MigSubtitleUtil.setSubtitle(row, item.subtitle, true);
    }
}
