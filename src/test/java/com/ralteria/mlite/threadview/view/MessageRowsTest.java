/*
 * Stores a group thread with three messages directly in the database, opens it and checks what the
 * rows render. Alice's text must show with a time label and her name. The message typed "4096"
 * must show an image described as Like instead of its text. The user's failed message must be
 * labelled Not sent.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Each message shows with its time and, in a group, its sender; a like shows as a like; a failed send says so. */
@RunWith(ProcessPerTest.class)
public class MessageRowsTest {

    @Test
    public void messagesShowTheirTimeAndSenderAndALikeAsALike() {
        signIn();
        store("threads", "thread_key", "GROUP:555", "thread_name", "Lunch club");
        store("contact", "contact_user_id", "100002", "name", "Alice");
        store("messages", "message_id", "m1", "thread_key", "GROUP:555", "timestamp_ms", 1000L, "text", "lunch today?",
                "sender_id", "100002", "displayed_content_types", "1");
        // Its text must not appear anywhere in the list; the Like image found below stands in its
        // place.
        store("messages", "message_id", "m2", "thread_key", "GROUP:555", "timestamp_ms", 2000L, "text", "369239263222822",
                "sender_id", "100002", "displayed_content_types", "4096");
        // The user's own message that failed to send.
        store("messages", "offline_threading_id", "o1", "thread_key", "GROUP:555", "timestamp_ms", 3000L, "text", "on my way",
                "sender_id", "100001", "send_status_v2", 4);

        ThreadViewActivity activity = openThread("GROUP:555", "Lunch club");
        View messages = activity.findViewById(R.id.thread_message_list);
        ArrayList<View> likes = new ArrayList<>();
        // The list is cleared on each poll so that findViewsWithText does not pile up views from
        // earlier attempts. The wait ends once the like and both text messages are bound.
        waitFor(() -> {
            likes.clear();
            messages.findViewsWithText(likes, "Like", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !likes.isEmpty() && find(messages, "lunch today?") != null && find(messages, "on my way") != null;
        });
        // Built with the same DateUtils flags (time, date, abbreviated) from m1's 1000 ms
        // timestamp; only a row that shows exactly this string passes.
        String time = DateUtils.formatDateTime(activity, 1000L,
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        assertNotNull(find(messages, time));
        assertNotNull(find(messages, "Alice"));
        assertNull(find(messages, "369239263222822"));
        // The first view found with the Like description must be an ImageView that has a drawable.
        assertNotNull(((ImageView) likes.get(0)).getDrawable());
        assertNotNull(find(messages, "Not sent"));
    }
}
