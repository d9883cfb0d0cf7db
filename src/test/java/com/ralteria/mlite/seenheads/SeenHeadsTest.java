/*
 * Turns seen heads on through the signed-in user's experiment file. It then stores a one-to-one
 * thread with two messages and a participant whose read watermark lies past both. After opening
 * the thread, the test finds each message's row in the list and reads the seen-heads layout from
 * the row's decoration. It expects one visible head under the newer message and none shown under
 * the older one.
 */
package com.ralteria.mlite.seenheads;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static com.ralteria.mlite.coreui.view.MainActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.DecorationHolder;
import app.mlite.ExperimentConfig;
import app.mlite.MessageDecorationSeenHeadsHolder;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;
import com.ralteria.mlite.threadview.view.ThreadViewMessagesAdapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A participant's seen head shows under the newest message that the participant has read. */
@RunWith(ProcessPerTest.class)
public class SeenHeadsTest {

    @Test
    public void readerHeadShowsUnderTheLastMessageRead() throws IOException {
        signIn();
        // The user's experiment values turn seen heads on (parameter -32744 of store 1).
        File dir = RuntimeEnvironment.getApplication().getDir("qe_sessioned", 0);
        // The file is named for the signed-in user's id, 100001, so these values apply to that
        // user.
        try (FileWriter out = new FileWriter(new File(dir, "100001.properties"))) {
            out.write("-32744=true\n");
        }
        // Clearing the static instance keeps a config built earlier in the process from standing
        // in for the value just written.
        ExperimentConfig.instance = null;
        store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice", "snippet", "see you at noon",
                "snippet_timestamp_ms", 2000L);
        store("messages", "message_id", "m1", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 1000L, "text", "lunch today?");
        store("messages", "message_id", "m2", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 2000L, "text", "see you at noon");
        store("contact", "contact_user_id", "100002", "name", "Alice");
        // A watermark of 2500 is past both m1 (1000) and m2 (2000), so the head belongs under the
        // newest read message, m2, alone.
        store("thread_participant", "participant_thread_key", "ONE_TO_ONE:100002", "contact_id", "100002",
                "read_watermark_timestamp_ms", 2500L, "is_current_user", 0);

        View screen = openThread("ONE_TO_ONE:100002", "Alice").getWindow().getDecorView();
        waitFor(() -> shows(screen, "lunch today?") && shows(screen, "see you at noon"));

        LinearLayout newest = seenHeads(find(screen, "see you at noon"));
        assertTrue(newest.isShown());
        assertEquals(1, visibleHeads(newest));
        LinearLayout older = seenHeads(find(screen, "lunch today?"));
        // The older row may have no seen-heads decoration at all, which gives null, or one that is
        // hidden; either case passes.
        assertTrue(older == null || !older.isShown());
    }

    /** The seen-heads layout of the message row that holds the view. */
    private static LinearLayout seenHeads(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        RecyclerView list = (RecyclerView) view.getParent();
        // The row's holder keeps its decorations keyed by number; the seen-heads one is looked up
        // under key 128, and its binder holds the layout.
        DecorationHolder heads = (DecorationHolder) ((ThreadViewMessagesAdapter.MessageRowHolder) list.getChildViewHolder(view))
                .strategy.decorationViews.get(128);
        return heads == null ? null : ((MessageDecorationSeenHeadsHolder) heads.binder).seenHeadsLayout;
    }

    private static int visibleHeads(LinearLayout layout) {
        int count = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Only visible image views count as heads; other children of the layout, and hidden
            // ones, are skipped.
            if (child instanceof MLiteImageView && child.getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }
}
