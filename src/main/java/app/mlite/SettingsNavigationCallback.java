package app.mlite;

/**
 * What a settings row does when tapped: each row's handler overrides the one action it stands for
 * (switch account, data and storage, message requests); the others do nothing.
 */
public interface SettingsNavigationCallback {
    default void onSwitchAccount() {
    }

    default void openDataSettings() {
    }

    default void openMessageRequests() {
    }
}
