package app.mlite;

import com.ralteria.mlite.notify.view.settings.NotificationSettingsFragment;

/** The notification settings screen, told when the mute chosen in the mute dialog is stored. */
public final class NotificationPrefs {
    public final NotificationSettingsFragment fragment;

    public NotificationPrefs(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void onMuteChanged() {
        if (fragment.isAdded()) {
            NotificationSettingsFragment.refreshMuteState(fragment);
        }
    }
}
