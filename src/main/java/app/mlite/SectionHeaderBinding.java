package app.mlite;

import android.view.View;

import com.facebook.mig.lite.header.MigSectionHeaderView;

/**
 * Binding of a layout whose root is a list section header.
 */
public abstract class SectionHeaderBinding extends BindingRoot {
    public final MigSectionHeaderView headerView;

    protected SectionHeaderBinding(BindingComponent bindingComponent, View root, MigSectionHeaderView headerView) {
        super(bindingComponent, root);
        this.headerView = headerView;
    }

    /** Shows the section's title in the header. */
    public void setSection(SectionKey section) {
        headerView.setTitle(section.title);
    }
}
