/*
 * Blocks Alice from a one-to-one conversation's settings through the block dialog's own rows. It
 * adds a contact row for 100002, taps Block, and waits for the dialog row whose text begins "Block
 * on mlite". It then confirms the alert that follows and waits until the contact has both
 * is_blocked and blocked_by_viewer_status equal to 1 and the settings show "Blocked". The settings
 * helpers come from ThreadSettingsFragmentTest.
 */
package com.ralteria.mlite.threadsettings.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.coreui.view.MainActivityTest.shows;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.db;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.dialog;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.idle;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.openSettings;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.waitFor;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralteria.mlite.ProcessPerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The block dialog's rows: blocking the person everywhere asks first, then stores the block. */
@RunWith(ProcessPerTest.class)
public class BlockScreenTest {
    @Test
    public void blockingEverywhereFromTheRowsStoresIt() {
        View screen = openSettings("ONE_TO_ONE:100002", "Alice");
        ContentValues contact = new ContentValues();
        contact.put("contact_user_id", "100002");
        contact.put("name", "Alice");
        // Gives the final query a contact row with id 100002 to read the two block columns from.
        db().insert("contact", null, contact);
        ThreadSettingsFragmentTest.click(screen, "Block");
        View rows = dialog().getWindow().getDecorView();
        // A lambda can capture only effectively final locals, so the found row is passed out
        // through this one-slot array.
        View[] row = new View[1];
        waitFor(() -> {
            // Each poll first runs the main looper's pending tasks, so the dialog's rows get built
            // before the text is searched.
            idle();
            return (row[0] = find(rows, text -> text.toString().startsWith("Block on mlite"))) != null;
        });
        row[0].performClick();
        // The row click opens a confirmation; the newest dialog is taken to be that alert, and its
        // positive button commits the block.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> {
            try (Cursor c = db().rawQuery("SELECT is_blocked, blocked_by_viewer_status FROM contact WHERE contact_user_id = '100002'", null)) {
                return c.moveToFirst() && c.getInt(0) == 1 && c.getInt(1) == 1;
            }
        });
        waitFor(() -> shows(screen, "Blocked"));
    }
}
