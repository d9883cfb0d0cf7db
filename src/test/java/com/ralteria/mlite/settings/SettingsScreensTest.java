package com.ralteria.mlite.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.mlite.FragmentManagerFinder;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.aboutinfo.view.AboutInfoFragment;
import com.ralteria.mlite.efficiency.settings.DataAndStorageSettingsFragment;
import com.ralteria.mlite.notify.view.settings.NotificationSettingsFragment;
import com.ralteria.mlite.peoplesettings.view.PeopleSettingsFragment;
import com.ralteria.mlite.settings.fragment.SettingsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The settings screens, each shown over a screen's content as the app's settings rows open them. */
@RunWith(ProcessPerTest.class)
public class SettingsScreensTest {
    private AppCompatActivity activity;

    private <T extends SettingsFragment> T show(T fragment) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        FragmentManagerFinder.find(content).showFragment(fragment, "settings");
        idle();
        return fragment;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private static List<View> rows(SettingsFragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(2131296984);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(String.valueOf(((TextView) root).getText())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(List<View> rows) {
        StringBuilder out = new StringBuilder();
        for (View row : rows) {
            collect(row, out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private android.app.Dialog dialog() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog();
            }
        }
        throw new AssertionError("no dialog shown");
    }

    @Test
    public void masterSwitchMutesForThePickedTimeAndTurnsBackOn() {
        NotificationSettingsFragment fragment = show(new NotificationSettingsFragment());
        View masterRow = fragment.titleBar.masterSwitchRow.itemView;

        masterRow.performClick();
        idle();
        long before = System.currentTimeMillis();
        ((AlertDialog) dialog()).getListView().performItemClick(null, 1, 1); // "1 hour"
        idle();
        assertFalse(prefs().getBoolean("notifications_on", true));
        long until = prefs().getLong("notifications_mute_until", 0);
        assertTrue(until >= before + 3_600_000L && until <= System.currentTimeMillis() + 3_600_000L);

        masterRow.performClick();
        idle();
        assertTrue(prefs().getBoolean("notifications_on", false));
        assertEquals(0L, prefs().getLong("notifications_mute_until", -1));
    }

    @Test
    public void anExpiredMuteIsLiftedWhenTheScreenOpensAndTheInAppSwitchHidesItsRows() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        prefs().edit().putBoolean("notifications_on", false)
                .putLong("notifications_mute_until", System.currentTimeMillis() - 1000).commit();
        NotificationSettingsFragment fragment = show(new NotificationSettingsFragment());
        assertTrue(prefs().getBoolean("notifications_on", false));
        assertEquals(0L, prefs().getLong("notifications_mute_until", -1));

        String sound = activity.getString(com.ralteria.mlite.R.string.notification_settings_sound);
        String inApp = activity.getString(com.ralteria.mlite.R.string.notification_settings_in_app);
        find(rows(fragment).get(0), Switch.class, inApp).performClick();
        idle();
        assertFalse(prefs().getBoolean("notifications_in_mlite", true));
        assertFalse(texts(rows(fragment)).contains(sound));
    }

    @Test
    public void confirmedClearCacheEmptiesTheCacheDirectory() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File cached = new File(activity.getCacheDir(), "img/thumb.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        DataAndStorageSettingsFragment fragment = show(new DataAndStorageSettingsFragment());
        assertEquals(4096L, fragment.cacheSize);

        String clear = activity.getString(2131821447);
        find(rows(fragment).get(0), Button.class, clear).performClick();
        idle();
        ((android.app.AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(cached.exists());
        assertEquals(0L, fragment.cacheSize);
    }

    @Test
    public void aboutShowsTheDeviceIdAndItsTime() {
        new app.mlite.PhoneIdStore(app.mlite.SharedPrefsProvider.open("phone_id"))
                .update(new app.mlite.PhoneIdInfo("fdid-5e1f", 1700000000000L, "com.example.sibling"));
        AboutInfoFragment fragment = show(new AboutInfoFragment());
        String shown = texts(rows(fragment));
        assertTrue(shown, shown.contains("fdid-5e1f"));
        assertTrue(shown, shown.contains("1700000000000"));
    }

    @Test
    public void contactUploadSwitchIsStored() {
        PeopleSettingsFragment fragment = show(new PeopleSettingsFragment());
        String title = activity.getString(com.ralteria.mlite.R.string.people_settings_ccu);
        Switch toggle = find(rows(fragment).get(0), Switch.class, title);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        idle();
        assertTrue(prefs().getBoolean(PeopleSettingsFragment.KEY_CCU, false));
        assertTrue(find(rows(fragment).get(0), Switch.class, title).isChecked());
    }
}
