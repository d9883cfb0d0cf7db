/*
 * Stores a thread and sticker packs, opens the thread, clicks the composer's sticker button and
 * finds the keyboard's tabs by pack name. The first test stores three packs and expects tabs for
 * only two. It taps one sticker in each through tapSticker and counts the stored sticker messages
 * with sent. The second test stores a pack without a thumbnail and checks that both packs are
 * still labelled. pack writes a pack row whose thumbnail URL is built from the pack's id.
 */
package com.ralteria.mlite.stickers.view;

import static com.ralteria.mlite.Screens.composerButton;
import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.DatabaseUtils;
import android.view.View;

import app.mlite.DatabaseProvider;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.threadview.view.ThreadViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

/**
 * The composer's sticker button opens the sticker keyboard with the stored sticker packs; a
 * sticker tapped in a pack's tab is sent as a sticker message.
 */
@RunWith(ProcessPerTest.class)
public class StickerKeyboardFragmentTest {
    /**
     * Passed to composerButton to pick the sticker button among the composer's buttons.
     */
    private static final int STICKERS = 3;

    @Test
    public void stickersTappedInTwoPacksAreSent() {
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice");
        // The two packs the keyboard offers, and one it doesn't. The icons' address refuses.
        pack("126361870881943", "Cats");
        pack("350357561732812", "Dogs");
        // This pack's id is not one of the two the keyboard offers, and the assertions below
        // expect no tab for it.
        pack("999", "Birds");
        // Each sticker is tied to its pack by sticker_pack_id, one sticker for each offered pack.
        store("stickers", "sticker_id", "1001", "sticker_pack_id", "126361870881943", "preview_image_url", "http://127.0.0.1:9/1001.png");
        store("stickers", "sticker_id", "2002", "sticker_pack_id", "350357561732812", "preview_image_url", "http://127.0.0.1:9/2002.png");

        ThreadViewActivity activity = openThread("ONE_TO_ONE:100002", "Alice");
        composerButton(activity, STICKERS).performClick();
        View screen = activity.getWindow().getDecorView();
        // The tabs appear only after the packs load, so both names are polled before any
        // assertion.
        waitFor(() -> find(screen, "Cats") != null && find(screen, "Dogs") != null);

        assertNotNull(find(screen, "Cats"));
        assertNotNull(find(screen, "Dogs"));
        assertNull(find(screen, "Birds"));

        tapSticker(screen, "Cats", "1001");
        tapSticker(screen, "Dogs", "2002");
        waitFor(() -> sent() == 2);
        assertEquals(2, sent());
    }

    @Test
    public void aPackWithoutIconLeavesTheNextPackLabelled() {
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice");
        // The server sent the first pack without a thumbnail.
        store("sticker_packs", "sticker_pack_id", "126361870881943", "name", "Cats");
        pack("350357561732812", "Dogs");

        ThreadViewActivity activity = openThread("ONE_TO_ONE:100002", "Alice");
        composerButton(activity, STICKERS).performClick();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> find(screen, "Cats") != null && find(screen, "Dogs") != null);

        assertNotNull(find(screen, "Cats"));
        assertNotNull(find(screen, "Dogs"));
    }

    /** Opens the pack's tab and taps the sticker. */
    private static void tapSticker(View screen, String pack, String stickerId) {
        ((View) find(screen, pack).getParent()).performClick();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches views whose content description contains the
        // sticker id, and the poll ends once at least one is found.
        waitFor(() -> {
            screen.findViewsWithText(found, stickerId, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !found.isEmpty();
        });
        // The first matching view is tapped.
        found.get(0).performClick();
    }

    /** The sticker messages stored in the conversation. */
    private static long sent() {
        // Counts messages in the test thread whose text is one of the two sticker ids, so each
        // tapped sticker must be stored with its id as the text.
        return DatabaseUtils.queryNumEntries(DatabaseProvider.instance.getWritableDatabase(), "messages",
                "thread_key = ? AND text IN ('1001', '2002')", new String[]{"ONE_TO_ONE:100002"});
    }

    private static void pack(String id, String name) {
        // Each pack row gets a thumbnail URL ending in its own id and .png.
        store("sticker_packs", "sticker_pack_id", id, "thumbnail_url", "http://127.0.0.1:9/" + id + ".png", "name", name);
    }
}
