package app.mlite;

/** Names the accounts table for change notifications (see TableNames). */
public final class AccountsChangedEvent {
    private AccountsChangedEvent() {
    }
}
