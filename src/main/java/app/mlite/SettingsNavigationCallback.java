package app.mlite;

/**
 * What a settings row does when tapped: each row's handler overrides the one action it stands for
 * (switch account, data and storage, message requests, about, active status,
 * notifications, stories, people, app updates); the others do nothing.
 */
public interface SettingsNavigationCallback {
    default void onSwitchAccount() {
    }

    default void openDataSettings() {
    }

    default void openMessageRequests() {
    }

    default void openAboutInfo() {
    }

    default void openActiveStatus() {
    }

    default void openNotificationSettings() {
    }

    default void openStorySettings() {
    }

    default void openPeopleSettings() {
    }

    default void openAppUpdates() {
    }

    /**
     * What a tap on the row does: the one action above that the handler overrides (the others do
     * nothing). A handler that stands for none of them overrides this instead.
     */
    default void onRowClick() {
        onSwitchAccount();
        openDataSettings();
        openMessageRequests();
        openAboutInfo();
        openActiveStatus();
        openNotificationSettings();
        openStorySettings();
        openPeopleSettings();
        openAppUpdates();
    }
}
