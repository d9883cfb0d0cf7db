package app.mlite;

/**
 * The account whose context menu is open in the accounts list.
 */
public final class SelectedAccountHolder {
    public final AccountLoader accountLoader;

    public SelectedAccountHolder(AccountLoader accountLoader) {
        this.accountLoader = accountLoader;
    }
}
