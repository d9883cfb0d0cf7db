package app.mlite;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;

import com.ralteria.mlite.R;

/**
 * The context menu of an account row, for the account that the long press picked
 * (menuContext): switch, save or remove the saved password (whether a nonce is saved), remove.
 * The screen handles menu_remove_password as the saved-password dialog (dialog 2) and
 * menu_remove_account as the removal (dialog 3).
 */
public final class RowContextMenuListener implements View.OnCreateContextMenuListener {
    public final ContextMenuRowView row;
    public final AccountsSection section;
    public final MenuContext menuContext;

    public RowContextMenuListener(ContextMenuRowView row, AccountsSection section, MenuContext menuContext) {
        this.row = row;
        this.section = section;
        this.menuContext = menuContext;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(Menu.NONE, R.id.menu_switch_account, Menu.NONE, R.string.account_switch_menu);
        menu.add(Menu.NONE, R.id.menu_remove_password, Menu.NONE,
                menuContext.nonce != null ? R.string.account_remove_password_title : R.string.account_save_password_title);
        menu.add(Menu.NONE, R.id.menu_remove_account, Menu.NONE, R.string.account_remove_title);
    }
}
