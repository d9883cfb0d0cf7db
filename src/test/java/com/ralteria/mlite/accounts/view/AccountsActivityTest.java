/*
 * Builds the accounts screen with 100001 signed in and two stored rows, 100002 carrying nonce
 * "nonce-2". Each long-press action on 100002 is driven through choose and then confirm. The
 * accounts table is polled directly to see the action land. Removing the password must keep both
 * rows and only null the nonce. Removing the account must cut both the table and the list's
 * adapter count by one.
 */
package com.ralteria.mlite.accounts.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountStore;
import app.mlite.AccountSwitchState;
import app.mlite.DatabaseHolder;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The accounts screen lists the saved accounts; from a row's long-press menu, "remove saved
 * password" forgets the account's saved login and "remove account" deletes the account.
 */
@RunWith(ProcessPerTest.class)
public class AccountsActivityTest {

    @Test
    public void longPressMenuForgetsTheSavedLoginAndRemovesTheAccount() {
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
        AccountStore.insert(DatabaseHolder.database, "100001", null);
        AccountStore.insert(DatabaseHolder.database, "100002", "nonce-2");
        AccountsActivity activity = Robolectric.buildActivity(AccountsActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The list is looked up by its raw resource id.
        RecyclerView list = activity.findViewById(2131296307);
        waitFor(() -> find(screen, "100002") != null);
        // The count is taken only once 100002 is shown, so the later check compares against what
        // the adapter really listed, whatever other rows it holds.
        int shown = list.getAdapter().getItemCount();

        choose(activity, screen, R.id.menu_remove_password);
        confirm(activity, R.string.account_remove_password_title);
        // nonce returns "gone" for a missing row, so a deleted row never satisfies this wait; only
        // a row whose nonce is now null does.
        waitFor(() -> nonce("100002") == null);
        assertNull(nonce("100002"));
        // The password removal must not delete either account row.
        assertEquals(2, accounts());

        choose(activity, screen, R.id.menu_remove_account);
        confirm(activity, R.string.account_remove_title);
        // Both the table and the adapter are awaited, since the list may refresh after the row is
        // deleted.
        waitFor(() -> accounts() == 1 && list.getAdapter().getItemCount() < shown);
        assertEquals(1, accounts());
        assertEquals(shown - 1, list.getAdapter().getItemCount());
    }

    /**
     * The row is found again on each call because the list may have rebound its views after the
     * previous action.
     */
    private static void choose(AccountsActivity activity, View screen, int itemId) {
        waitFor(() -> find(screen, "100002") != null);
        assertTrue(find(screen, "100002").performLongClick());
        assertTrue(activity.onContextItemSelected(new RoboMenuItem(itemId)));
    }

    /** The confirmation dialog that the menu item opened has this title; its positive button is pressed. */
    private static void confirm(AccountsActivity activity, int titleId) {
        // The dialog may appear only after queued work runs, so the test polls until it is
        // showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the title ties the dialog to this menu item rather than to an earlier one.
        assertEquals(activity.getString(titleId), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Resetting drops the handled dialog, so the next confirm waits for a new one instead of
        // matching this one.
        ShadowAlertDialog.reset();
    }

    private static String nonce(String userId) {
        try (Cursor cursor = DatabaseHolder.database.getReadableDatabase().rawQuery(
                "SELECT nonce FROM accounts WHERE user_id = ?", new String[]{userId})) {
            // For example, a row with nonce NULL yields null, while no row at all yields "gone".
            return cursor.moveToFirst() ? cursor.getString(0) : "gone";
        }
    }

    private static int accounts() {
        try (Cursor cursor = DatabaseHolder.database.getReadableDatabase().rawQuery("SELECT user_id FROM accounts", null)) {
            return cursor.getCount();
        }
    }
}
