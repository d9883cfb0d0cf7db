/*
 * Seeds a conversation, runs the remove-for-you flow on one message, and checks that the message
 * list no longer holds a view with that text.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Remove, then delete for you, then the confirmation: the message leaves the conversation. */
@RunWith(ProcessPerTest.class)
public class MessageDeleteTest {

    @Test
    public void removeForYouAfterConfirmationDeletesTheMessage() {
        Conversation.seed();
        ThreadViewActivity activity = Conversation.open();
        View messages = activity.findViewById(R.id.thread_message_list);
        Conversation.removeForYou(activity, "lunch today?");
        // The list does not change at the moment of the call, so the test polls until the row is
        // gone and only then asserts that it is absent.
        waitFor(() -> find(messages, "lunch today?") == null);
        assertNull(find(messages, "lunch today?"));
    }
}
