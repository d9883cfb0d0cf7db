/*
 * Binds a row of thread settings action buttons. executeBindings rebuilds the root LinearLayout
 * from the inherited rows list each time it runs, and gives every non-null
 * ThreadSettingsActionButton its own column with the icon above the title.
 */
package app.mlite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Binding of the thread_settings_action_button_row layout: it holds the layout's root view, on which it is stored. */
public final class ThreadSettingsActionButtonRowBinding extends ListSectionViewBinding {
    public ThreadSettingsActionButtonRowBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }

    /** Shows one column (icon over title) for each action button; empty slots are skipped. */
    @Override
    public void executeBindings() {
        LinearLayout row = (LinearLayout) root;
        // Clearing first stops a rebind from stacking duplicate columns. With no rows or no items,
        // the row stays empty.
        row.removeAllViews();
        if (rows == null || rows.items == null) {
            return;
        }
        for (Object item : rows.items) {
            if (item == null) {
                continue;
            }
            ThreadSettingsActionButton button = (ThreadSettingsActionButton) item;
            LinearLayout column = new LinearLayout(row.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            ImageView icon = new ImageView(row.getContext());
            IconBinder.bind(icon, button.icon);
            TextView title = new TextView(row.getContext());
            title.setText(button.title);
            column.addView(icon);
            column.addView(title);
            // The column carries the title as its description and the button's listener, so the
            // whole column reacts to a tap.
            column.setContentDescription(button.title);
            column.setOnClickListener(button.clickListener);
            // Zero width with weight 1 splits the row's width evenly among the columns when the
            // row lays out horizontally. For example, three buttons get a third each.
            row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
