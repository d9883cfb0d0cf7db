/*
 * Turns a layout id and its inflated view into the matching binding: the id picks a layout name,
 * the view's tag must match that name, and the name picks the constructor.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.R;

/**
 * Binder mapper of the layouts that the app's own mapper does not hold: the mig components' and the
 * inbox's stories-and-active-now person row.
 */
public final class MigBinderMapper extends BinderMapper {

    @Override
    public BindingRoot getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Read before the id is matched, but a null tag only fails for a known layout, in the
        // check below.
        Object tag = view.getTag();
        String name;
        if (layoutId == R.layout.mig_bottom_button_admin_text) {
            name = "mig_bottom_button_admin_text";
        } else if (layoutId == R.layout.mig_primary_bottom_button) {
            name = "mig_primary_bottom_button";
        } else if (layoutId == R.layout.mig_secondary_bottom_button) {
            name = "mig_secondary_bottom_button";
        } else if (layoutId == R.layout.mig_nux_template) {
            name = "mig_nux_template";
        } else if (layoutId == R.layout.mig_activity_banner_template) {
            name = "mig_activity_banner_template";
        } else if (layoutId == R.layout.bottom_sheet_item) {
            name = "bottom_sheet_item";
        } else if (layoutId == R.layout.mig_popover_with_two_buttons) {
            name = "mig_popover_with_two_buttons";
        } else if (layoutId == R.layout.mig_bottom_sheet) {
            name = "mig_bottom_sheet";
        } else if (layoutId == R.layout.inbox_thread_row) {
            name = "inbox_thread_row";
        } else {
            // Ids not listed above give null without the tag ever being checked.
            return null;
        }
        // For mig_primary_bottom_button the tag must be exactly
        // "layout/mig_primary_bottom_button_0"; any other tag, null included, throws with the tag
        // that was received.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        View[] roots = {view};
        // Five layouts get the one-element roots array and the other four get the view itself,
        // matching the constructor each binding has.
        switch (name) {
            case "mig_bottom_button_admin_text":
                return new MigBottomButtonAdminTextBinding(bindingComponent, roots);
            case "mig_primary_bottom_button":
                return new MigPrimaryBottomButtonBinding(bindingComponent, roots);
            case "mig_secondary_bottom_button":
                return new MigSecondaryBottomButtonBinding(bindingComponent, roots);
            case "mig_activity_banner_template":
                return new MigActivityBannerTemplateBinding(bindingComponent, roots);
            case "bottom_sheet_item":
                return new BottomSheetItemBinding(bindingComponent, view);
            case "mig_popover_with_two_buttons":
                return new MigPopoverWithTwoButtonsBinding(bindingComponent, view);
            case "inbox_thread_row":
                return new InboxThreadRowBinding(bindingComponent, view);
            case "mig_bottom_sheet":
                return new BottomSheetContainerBinding(bindingComponent, view);
            // Only mig_nux_template reaches here, since every other name that passed the check has
            // its own case.
            default:
                return new MigNuxTemplateBinding(bindingComponent, roots);
        }
    }
}
