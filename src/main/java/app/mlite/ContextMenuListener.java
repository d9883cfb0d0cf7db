/*
 * Long-press handler that ignores the item object and opens the pressed view's context menu. The
 * menu's contents come from the view's OnCreateContextMenuListener.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.accounts.view.AccountsActivity;

public final class ContextMenuListener implements MessageClickListener {
    public final AccountsActivity activity;

    public ContextMenuListener(AccountsActivity accountsActivity) {
        this.activity = accountsActivity;
    }

    @Override
    public void onViewLongPress(View view, Object obj) {
        view.showContextMenu();
    }
}
