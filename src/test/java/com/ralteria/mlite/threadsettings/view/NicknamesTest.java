/*
 * Sets a nickname for a group member and checks where it shows up. Two contacts are stored as
 * members of "GROUP:555", and the Nicknames screen is opened from the group's settings. Tapping
 * Bob's row and entering "Bobby" must store the nickname on his thread_participant row and show it
 * above his name. The Members screen, opened from the same settings fragment, must then list Alice
 * and "Bobby". The open helper checks which activity the settings row starts, then builds that
 * activity from the started intent.
 */
package com.ralteria.mlite.threadsettings.view;

import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.coreui.view.MainActivityTest.shows;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.db;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.idle;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.openSettings;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.threadcustomization.view.NicknamesActivity;
import com.ralteria.mlite.threadparticipants.view.ParticipantsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A group's nicknames and members, opened from the conversation's settings. */
@RunWith(ProcessPerTest.class)
public class NicknamesTest {
    /**
     * The group's thread key, shared by the participant rows and the settings screen so they refer
     * to the same conversation.
     */
    private static final String GROUP = "GROUP:555";

    /**
     * Stores the contact first, then its membership in GROUP, with is_admin written as 1 or 0.
     */
    private static void addParticipant(String contactId, String name, boolean admin) {
        store("contact", "contact_user_id", contactId, "name", name);
        store("thread_participant", "participant_thread_key", GROUP, "contact_id", contactId,
                "is_admin", admin ? 1 : 0);
    }

    /** Clicks the settings row and starts the screen that its intent resolves to. */
    private static Activity open(View settings, String row, Class<? extends Activity> screen) {
        // The row click makes the settings activity start a new screen; getNextStartedActivity
        // takes that intent from Robolectric's record.
        ThreadSettingsFragmentTest.click(settings, row);
        Intent intent = shadowOf(ThreadSettingsFragmentTest.activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent itself, so it receives whatever extras the
        // settings put in it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first EditText at or below the view, or null when there
     * is none. For a view that is not a ViewGroup the loop condition fails at once.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aNicknameSetForAParticipantIsStoredAndShown() {
        addParticipant("100002", "Alice", false);
        addParticipant("100003", "Bob", false);
        Activity nicknames = open(openSettings(GROUP, "Lunch club"), "Nicknames", NicknamesActivity.class);
        View screen = nicknames.findViewById(R.id.participant_list);
        assertTrue(shows(screen, "Bob"));

        ((ViewGroup) screen).getChildAt(1).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is expected to hold a text field; if editText finds none it returns null and
        // this line throws.
        editText(dialog.getWindow().getDecorView()).setText("Bobby");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // The nickname lands in display_name_client, and is_nickname_client must be 1 to mark it
        // as a nickname rather than a plain name.
        try (Cursor c = db().rawQuery("SELECT display_name_client, is_nickname_client FROM thread_participant"
                + " WHERE participant_thread_key = ? AND contact_id = '100003'", new String[]{GROUP})) {
            assertTrue(c.moveToFirst());
            assertEquals("Bobby", c.getString(0));
            assertEquals(1, c.getInt(1));
        }
        waitFor(() -> shows(screen, "Bobby"));
        assertTrue(shows(screen, "Bob")); // the name under the nickname

        // The settings view is looked up again by its tag on the conversation's activity, since
        // openSettings' view was not kept in a variable.
        Activity members = open(ThreadSettingsFragmentTest.activity.getSupportFragmentManager()
                .findFragmentByTag("thread_settings_fragment_content_tag").requireView(),
                "Members", ParticipantsActivity.class);
        View list = members.findViewById(R.id.participant_list);
        assertTrue(shows(list, "Alice"));
        // The Members list shows Bob under his nickname, so the stored value is read by that
        // screen too.
        assertTrue(shows(list, "Bobby"));
    }
}
