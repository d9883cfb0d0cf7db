/*
 * Picks a colour and an emoji in a one-to-one's settings and checks the threads row for
 * "ONE_TO_ONE:100002". The colour must land in outgoing_bubble_color together with
 * has_thread_customization set to 1. The emoji must land in custom_emoji_client and show on the
 * settings screen.
 */
package com.ralteria.mlite.threadsettings.view;

import static com.ralteria.mlite.coreui.view.MainActivityTest.shows;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.db;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.dialog;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.idle;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.openSettings;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.waitFor;

import android.database.Cursor;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralteria.mlite.ProcessPerTest;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** A conversation's colour and emoji, picked in its settings, are stored on the thread. */
@RunWith(ProcessPerTest.class)
public class ThreadCustomizationTest {

    /**
     * The column name is pasted into the SQL, so only fixed names are passed. The result is null
     * when the thread row is missing. getString returns an integer column as decimal text.
     */
    private static String column(String column) {
        try (Cursor c = db().rawQuery("SELECT " + column + " FROM threads WHERE thread_key = 'ONE_TO_ONE:100002'", null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void pickingAColourAndAnEmojiStoresThem() {
        View screen = openSettings("ONE_TO_ONE:100002", "Alice");
        ThreadSettingsFragmentTest.click(screen, "Color");
        ArrayList<View> swatches = new ArrayList<>();
        dialog().getWindow().getDecorView().findViewsWithText(swatches, "#44BEC7", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatches.get(0).performClick();
        // The colour is stored as a signed int, so the expected text is
        // String.valueOf(0xFF44BEC7), that is "-12271929".
        waitFor(() -> String.valueOf(0xFF44BEC7).equals(column("outgoing_bubble_color")));
        waitFor(() -> "1".equals(column("has_thread_customization")));

        ThreadSettingsFragmentTest.click(screen, "Emoji");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4); // party popper
        waitFor(() -> "\uD83C\uDF89".equals(column("custom_emoji_client")));
        // The stored emoji must also appear on the settings screen, not only in the table.
        waitFor(() -> shows(screen, "\uD83C\uDF89"));
    }
}
