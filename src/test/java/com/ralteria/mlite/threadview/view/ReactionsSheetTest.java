package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.waitFor;
import static com.ralteria.mlite.threadview.view.Conversation.HEART;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.DialogFragment;

import app.mlite.CurrentUser;
import app.mlite.CurrentUserStore;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A tap on a message's reactions opens the sheet that lists who reacted, with their reaction; under accessibility a
 * tap on its handle closes it.
 */
@RunWith(ProcessPerTest.class)
public class ReactionsSheetTest {

    @Test
    public void tappingTheReactionsShowsWhoReacted() {
        SQLiteDatabase db = Conversation.seed();
        db.execSQL("UPDATE messages SET reactions_list = ? WHERE message_id = 'm1'", new Object[]{HEART + ",2"});
        db.execSQL("INSERT INTO reactions (message_id, actor_id, reaction, timestamp_ms) VALUES ('m1', '100002', ?, 1500)",
                new Object[]{HEART});
        // The user's own reaction goes by the name of the user's profile (as the sync saves it).
        db.execSQL("INSERT INTO reactions (message_id, actor_id, reaction, timestamp_ms) VALUES ('m1', '100001', ?, 1600)",
                new Object[]{HEART});
        CurrentUserStore.save(new CurrentUser("100001", "Sam", null, true, true, false));

        ThreadViewActivity activity = Conversation.open();
        View messages = activity.findViewById(R.id.thread_message_list);
        waitFor(() -> find(messages, "  2") != null);
        find(messages, "  2").performClick();

        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("reactionsOverrideBottomSheet");
        View shown = sheet.getDialog().getWindow().getDecorView();
        waitFor(() -> find(shown, "Alice " + HEART) != null && find(shown, "Sam " + HEART) != null);
        assertNotNull(find(shown, "Alice " + HEART));
        assertNotNull(find(shown, "Sam " + HEART));
        // The reaction's tab (its icon and count) names the reaction.
        ArrayList<View> tabs = new ArrayList<>();
        shown.findViewsWithText(tabs, "Reacted with " + HEART, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, tabs.size());

        // Under accessibility a tap on the sheet's handle closes the sheet.
        shadowOf((AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        assertTrue(shown.findViewById(R.id.sheet_handle).performClick());
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("reactionsOverrideBottomSheet"));
    }
}
