/*
 * Seeds a conversation, opens it and uses the long-press actions of one message twice. Copy must
 * leave exactly the message text as the first clipboard item. Forward must start the share screen
 * with that text and the message id as extras.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.share.view.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Copy puts a message's text on the clipboard; forward opens the share screen with it. */
@RunWith(ProcessPerTest.class)
public class MessageCopyForwardTest {

    @Test
    public void copyAndForwardTakeTheMessageText() {
        Conversation.seed();
        ThreadViewActivity activity = Conversation.open();
        // A new long press comes before each action; find looks up the action by its label inside
        // the view that longPress returns.
        find(Conversation.longPress(activity, "lunch today?"), "Copy").performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lunch today?", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        find(Conversation.longPress(activity, "lunch today?"), "Forward").performClick();
        // getNextStartedActivity returns the intent the activity asked to start without running
        // that activity, so the component and extras are checked on the intent itself.
        Intent forward = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), forward.getComponent().getClassName());
        assertEquals("lunch today?", forward.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("m1", forward.getStringExtra("FORWARDED_MSG_ID"));
    }
}
