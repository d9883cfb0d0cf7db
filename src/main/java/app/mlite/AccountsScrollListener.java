package app.mlite;

import com.ralteria.mlite.accounts.view.AccountsActivity;

/**
 * Watches the accounts screen's loads: it shows the "add account" row once the list is loaded,
 * and with only the signed-in account saved it opens the add-account sign-in once.
 */
public final class AccountsScrollListener extends CursorLoaderCallbacks {
    public final AccountsActivity activity;

    public AccountsScrollListener(AccountsActivity activity) {
        this.activity = activity;
    }

    /** Replaces the shared handler: a reset or failed load (null) changes nothing here. */
    @Override
    public void dispatchResult(Object result) {
        if (result == null) {
            return;
        }
        activity.addAccountRow.setVisible(true);
        if (!activity.autoSwitchConsidered && result instanceof Account) {
            activity.autoSwitchConsidered = true;
            if (((Account) result).getCount() <= 1) {
                new AddAccountClickListener(activity).onClick(null);
            }
        }
    }
}
