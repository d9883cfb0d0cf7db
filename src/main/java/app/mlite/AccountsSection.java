package app.mlite;

import android.content.Context;
import android.view.LayoutInflater;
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
public final class AccountsSection extends ListAdapterBase implements CursorCallback, MessageFormatter {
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
        RowAccountBinding binding = BindingInflater.inflate(LayoutInflater.from(context), R.layout.row_account, parent, false);
        return new ContextMenuRowView(this, context, binding, this);
    }

    /** The entry of a row: the user id of the account at that position. */
    @Override
    public ListEntry getEntry(int position) {
        accounts.moveToPosition(position);
        String userId = accounts.getUserId();
        return () -> userId;
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        ((ContextMenuRowView) holder).bindPosition(position);
        final String userId = (String) ((ContextMenuRowView) holder).helper.item;
        final String nonce = accounts.getNonce();
        String name = accounts.getName() != null ? accounts.getName() : userId;
        int unseen = accounts.getUnseenCount();
        TextView view = holder.itemView.findViewById(R.id.row_account_name);
        view.setText(unseen > 0 ? name + " (" + unseen + ")" : name);
        view.setOnLongClickListener(v -> {
            menuContext.nonce = nonce;
            menuContext.selection = new SelectedAccountHolder(() -> load(userId));
            contextMenuListener.onViewLongPress(v, userId);
            return true;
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
