package app.mlite;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Click on an entry of the thread settings overflow popup: the entry's id is its index in the
 * menu's item keys ("change_name", "change_photo").
 */
public final class OverflowMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final OverflowMenuItem item;

    public OverflowMenuItemClickListener(OverflowMenuItem item) {
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ThreadSettingsArgs args = item.threadSettings.args;
        String[] keys = args.menu.getMenuItems();
        int index = menuItem.getItemId();
        if (index < 0 || index >= keys.length) {
            return false;
        }
        if ("change_name".equals(keys[index])) {
            ThreadHeaderClickListener.showRenameDialog(args.context, args.threadKey, null);
            return true;
        }
        if ("change_photo".equals(keys[index])) {
            args.mThreadSettingsCallbacks.changeThreadPhoto();
            return true;
        }
        return false;
    }
}
