package com.ralteria.mlite.threadlist.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import app.mlite.DatabaseProvider;
import app.mlite.IntentFactory;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;
import com.ralteria.mlite.threadlist.plugins.core.archivemenuitem.ArchiveConversationDialogFragment;
import com.ralteria.mlite.threadlist.plugins.core.deletemenuitem.DeleteConversationDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The conversation list: a tap opens the conversation; the long-press menu's archive, delete and mute. */
@RunWith(ProcessPerTest.class)
public class ThreadListFragmentTest {
    private static final String KEY = "ONE_TO_ONE:200";

    /** Signs in, stores one conversation with Alice and opens the launcher until her row shows. */
    private static MainActivity launchWithThread() {
        signIn();
        store("threads", "thread_key", KEY, "thread_name", "Alice", "snippet", "see you at noon",
                "snippet_timestamp_ms", 1000L);
        MainActivity activity = launch();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> find(screen, "Alice") != null);
        return activity;
    }

    @Test
    public void tappingAConversationOpensIt() {
        MainActivity activity = launchWithThread();
        View row = find(activity.getWindow().getDecorView(), "Alice");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the launch itself started
        }
        assertTrue(row.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.ralteria.mlite.threadview.view.ThreadViewActivity", next.getComponent().getClassName());
        ThreadKey key = next.getParcelableExtra(IntentFactory.THREAD_KEY_EXTRA);
        assertEquals(KEY, key.key);
    }

    @Test
    public void confirmingArchiveArchivesTheConversationAndTakesItOffTheList() {
        MainActivity activity = launchWithThread();
        Bundle args = new Bundle();
        args.putParcelable("thread_key", new ThreadKey(KEY));
        confirm(activity, new ArchiveConversationDialogFragment(), "archive_convo_args", args);
        waitFor(() -> "1".equals(column("is_archived")));
        assertEquals("1", column("is_archived"));
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> find(screen, "Alice") == null);
        assertEquals(null, find(screen, "Alice"));
    }

    @Test
    public void confirmingDeleteDeletesTheConversation() {
        MainActivity activity = launchWithThread();
        Bundle args = new Bundle();
        args.putParcelable("thread_key", new ThreadKey(KEY));
        args.putString("thread_name", "Alice");
        confirm(activity, new DeleteConversationDialogFragment(), "delete_convo_args", args);
        waitFor(() -> !threadExists());
        assertFalse(threadExists());
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> find(screen, "Alice") == null);
        assertEquals(null, find(screen, "Alice"));
    }

    @Test
    public void theLongPressMenuMutesTheConversation() {
        MainActivity activity = launchWithThread();
        View row = find(activity.getWindow().getDecorView(), "Alice");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, menu.getAdapter().getCount());
        assertEquals("Mute", String.valueOf(menu.getAdapter().getItem(2)));
        menu.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The mute dialog: the first duration.
        ListView durations = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertTrue(durations != menu);
        durations.performItemClick(null, 0, 0);
        waitFor(() -> column("mute_expire_time") != null);
        assertTrue(MLiteMessageNotificationManager.isMuted(Long.parseLong(column("mute_expire_time")), System.currentTimeMillis()));
    }

    /** Shows the menu item's dialog as the menu does and presses its confirm button. */
    private static void confirm(MainActivity activity, DialogFragment dialog, String argsName, Bundle args) {
        Bundle arguments = new Bundle();
        arguments.putBundle(argsName, args);
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "menu");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertNotNull(shown);
        assertTrue(shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String column(String name) {
        try (Cursor c = DatabaseProvider.instance.getWritableDatabase().rawQuery(
                "SELECT " + name + " FROM threads WHERE thread_key = ?", new String[]{KEY})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static boolean threadExists() {
        try (Cursor c = DatabaseProvider.instance.getWritableDatabase().rawQuery(
                "SELECT 1 FROM threads WHERE thread_key = ?", new String[]{KEY})) {
            return c.moveToFirst();
        }
    }
}
