package app.mlite;

import android.view.View;

/** The action button of a section header: runs the section's action. */
public final class ActionClickListener implements View.OnClickListener {
    public final SectionHeaderItem2 item;

    public ActionClickListener(SectionHeaderItem2 item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.log(view);
        Runnable action = item.headerAction.action;
        if (action != null) {
            action.run();
        }
    }
}
