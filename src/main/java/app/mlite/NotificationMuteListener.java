/*
 * Reacts to the master notifications switch for a NotificationSettingsFragment. Turning the switch
 * on writes preferences directly and refreshes the fragment. Turning it off writes nothing here
 * and instead opens a MuteDialogFragment whose listener is given the fragment's preference
 * holders.
 */
package app.mlite;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.mute.view.MuteDialogFragment;
import com.ralteria.mlite.notify.view.settings.NotificationSettingsFragment;

public final class NotificationMuteListener implements MasterSwitchListener {
    public final NotificationSettingsFragment fragment;

    public NotificationMuteListener(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedStateChanged(boolean z) {
        NotificationSettingsFragment fragment;
        if (z) {
            fragment = this.fragment;
            // Switching on clears any mute by storing 0 as the mute end time. The fragment is then
            // refreshed so it shows the stored state.
            fragment.prefsHolder.prefs.edit().putBoolean("notifications_on", true).putLong("notifications_mute_until", 0).apply();
            NotificationSettingsFragment.refreshMuteState(fragment);
            return;
        }
        fragment = this.fragment;
        SharedPrefsHolder sharedPrefsHolder = fragment.prefsHolder;
        FragmentManager fragmentManager = fragment.getFragmentManager();
        NotificationPrefs notificationPrefs = fragment.notificationPrefs;
        // The dialog's title and its item and value arrays are passed as resource ids in its
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("title_res_id", 2131821215);
        bundle.putInt("items_array_res_id", 2130903049);
        bundle.putInt("values_array_res_id", 2130903050);
        MuteDialogFragment muteDialogFragment = new MuteDialogFragment();
        muteDialogFragment.setArguments(bundle);
        // The listener gets the same prefs holder and notification prefs as the fragment, so the
        // mute choice is stored where the fragment reads it.
        muteDialogFragment.listener = new MuteSettingsListener(sharedPrefsHolder, notificationPrefs);
        FragmentUtil.addFragment(fragmentManager, muteDialogFragment, null);
    }
}
