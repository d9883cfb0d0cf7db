/*
 * Opens the notification settings screen when the settings row asks for it, through the fragment
 * controller that is passed in.
 */
package app.mlite;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.notify.view.settings.NotificationSettingsFragment;

/** Opens the notification settings from its settings row, when the fragment manager allows it. */
public final class NotificationsClickHandler implements SettingsNavigationCallback {
    public final NotificationsRow row;
    public final FragmentController fragmentController;

    public NotificationsClickHandler(NotificationsRow row, FragmentController fragmentController) {
        this.row = row;
        this.fragmentController = fragmentController;
    }

    @Override
    public final void openNotificationSettings() {
        FragmentManager fragmentManager = fragmentController.fragmentManager;
        // A fragment transaction after the state is saved or on a destroyed manager would throw,
        // so the request is dropped in those cases.
        if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
            // The tag lets other code find this fragment again by tag.
            fragmentController.showFragment(new NotificationSettingsFragment(), "notification_settings_fragment_tag");
        }
    }
}
