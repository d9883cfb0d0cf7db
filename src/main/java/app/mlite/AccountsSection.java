package app.mlite;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralteria.mlite.R;
import com.ralteria.mlite.accounts.view.AccountsActivity;

/**
 * The accounts screen's list of saved accounts (rows of AccountsSortOrder): each row shows the
 * account's name and unseen count; a long press picks the account (menuContext.selection) and
 * opens its context menu: switch, remove the saved password (when there is one), remove.
 */
public final class AccountsSection extends ListAdapterBase implements CursorCallback {
    public final AccountsActivity activity;
    public final ContextMenuListener contextMenuListener;
    public final MenuContext menuContext;
    public Account accounts;

    public AccountsSection(AccountsActivity activity, ContextMenuListener contextMenuListener, MenuContext menuContext) {
        this.activity = activity;
        this.contextMenuListener = contextMenuListener;
        this.menuContext = menuContext;
    }

    @Override
    public void onCursorChanged(Object result) {
        accounts = (Account) result;
        notifyDataSetChanged();
    }

    @Override
    public void onCursorClosed() {
        accounts = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return accounts == null || accounts.isClosed() ? 0 : accounts.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.row_account;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView view = new TextView(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        accounts.moveToPosition(position);
        final String userId = accounts.getUserId();
        final String nonce = accounts.getNonce();
        String name = accounts.getName() != null ? accounts.getName() : userId;
        int unseen = accounts.getUnseenCount();
        TextView view = (TextView) holder.itemView;
        view.setText(unseen > 0 ? name + " (" + unseen + ")" : name);
        view.setOnLongClickListener(v -> {
            menuContext.nonce = nonce;
            menuContext.selection = new SelectedAccountHolder(() -> load(userId));
            contextMenuListener.onViewLongPress(v, userId);
            return true;
        });
        view.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            // The screen handles menu_remove_password as the saved-password dialog (dialog 2: a
            // saved login is forgotten, else one is saved at the next log in) and
            // menu_remove_account as the removal (dialog 3).
            menu.add(Menu.NONE, R.id.menu_switch_account, Menu.NONE, R.string.account_switch_menu);
            menu.add(Menu.NONE, R.id.menu_remove_password, Menu.NONE,
                nonce != null ? R.string.account_remove_password_title : R.string.account_save_password_title);
            menu.add(Menu.NONE, R.id.menu_remove_account, Menu.NONE, R.string.account_remove_title);
        });
    }

    /** Reads the account back from the database, positioned on its row; null when it is gone. */
    static Account load(String userId) throws AccountLoadException {
        try {
            Account account = new Account(DatabaseHolder.database.getReadableDatabase().rawQuery(
                "SELECT user_id, nonce, name, unseen_count FROM accounts WHERE user_id = ?", new String[]{userId}));
            if (!account.moveToFirst()) {
                account.close();
                return null;
            }
            return account;
        } catch (RuntimeException e) {
            throw new AccountLoadException("Could not load account " + userId, e);
        }
    }
}
