package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static com.ralteria.mlite.threadview.view.Conversation.HEART;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.reactions.view.ReactionView;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A long press on the user's own sent message offers the reactions; the picked one is stored and shown under it. */
@RunWith(ProcessPerTest.class)
public class MessageReactionTest {

    @Test
    public void longPressOnOwnSentMessageThenReactionIsStoredAndShown() {
        SQLiteDatabase db = Conversation.seed();
        // The user's own message, sent from here: the server has not given it an id yet.
        store("messages", "thread_key", "ONE_TO_ONE:100002", "offline_threading_id", "o1", "timestamp_ms", 2000L,
                "text", "on my way", "sender_id", "100001");
        ThreadViewActivity activity = Conversation.open();
        View messages = activity.findViewById(R.id.thread_message_list);
        View actions = Conversation.longPress(activity, "on my way");
        ViewGroup panel = actions.findViewById(R.id.reactions_panel);
        assertEquals(7, panel.getChildCount());
        panel.findViewWithTag(0x2764).performClick();

        // The count shows under the message, after the reaction's icon.
        waitFor(() -> find(messages, "  1") != null);
        assertTrue(find(messages, "  1") instanceof ReactionView);
        try (Cursor c = db.rawQuery("SELECT actor_id, reaction FROM reactions WHERE message_id = 'o1'", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("100001", c.getString(0));
            assertEquals(HEART, c.getString(1));
        }
    }
}
