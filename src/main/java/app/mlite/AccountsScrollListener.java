package app.mlite;

import com.ralteria.mlite.accounts.view.AccountsActivity;

/**
 * Watches the accounts screen's loads: it shows the "add account" row once the list is loaded,
 * and with only the signed-in account saved it opens the add-account sign-in once.
 */
public final class AccountsScrollListener implements CursorCallback {
    public final AccountsActivity activity;

    public AccountsScrollListener(AccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCursorChanged(Object result) {
        activity.addAccountRow.setVisible(true);
        if (!activity.autoSwitchConsidered && result instanceof Account) {
            activity.autoSwitchConsidered = true;
            if (((Account) result).getCount() <= 1) {
                new AddAccountClickListener(activity).onClick(null);
            }
        }
    }
}
