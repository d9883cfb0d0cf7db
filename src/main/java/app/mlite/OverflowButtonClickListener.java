package app.mlite;

import android.view.View;

/** Click on the title bar's three-dot button: opens its popup menu. */
public final class OverflowButtonClickListener implements View.OnClickListener {
    public final OverflowMenuItem item;

    public OverflowButtonClickListener(OverflowMenuItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        if (item.popupMenu != null) {
            item.popupMenu.show();
        }
    }
}
