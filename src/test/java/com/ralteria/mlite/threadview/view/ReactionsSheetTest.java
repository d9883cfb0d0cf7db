package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.waitFor;
import static com.ralteria.mlite.threadview.view.Conversation.HEART;
import static org.junit.Assert.assertNotNull;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A tap on a message's reactions opens the sheet that lists who reacted, with their reaction. */
@RunWith(ProcessPerTest.class)
public class ReactionsSheetTest {

    @Test
    public void tappingTheReactionsShowsWhoReacted() {
        SQLiteDatabase db = Conversation.seed();
        db.execSQL("UPDATE messages SET reactions_list = ? WHERE message_id = 'm1'", new Object[]{HEART + ",1"});
        db.execSQL("INSERT INTO reactions (message_id, actor_id, reaction, timestamp_ms) VALUES ('m1', '100002', ?, 1500)",
                new Object[]{HEART});

        ThreadViewActivity activity = Conversation.open();
        View messages = activity.findViewById(R.id.thread_message_list);
        waitFor(() -> find(messages, "  1") != null);
        find(messages, "  1").performClick();

        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("reactionsOverrideBottomSheet");
        View shown = sheet.getDialog().getWindow().getDecorView();
        waitFor(() -> find(shown, "Alice " + HEART) != null);
        assertNotNull(find(shown, "Alice " + HEART));
    }
}
