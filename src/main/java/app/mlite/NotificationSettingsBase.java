/*
 * An ArrayBaseAdapter built from string arrays that also keeps the settings fragment it serves.
 */
package app.mlite;

import com.ralteria.mlite.notify.view.settings.NotificationSettingsFragment;

public final class NotificationSettingsBase extends ArrayBaseAdapter {
    public final NotificationSettingsFragment fragment;

    public NotificationSettingsBase(NotificationSettingsFragment notificationSettingsFragment, String[]... strArr) {
        super(strArr);
        this.fragment = notificationSettingsFragment;
    }
}
