package com.ralteria.mlite.stickers.view;

import static com.ralteria.mlite.Screens.composerButton;
import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.threadview.view.ThreadViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The composer's sticker button opens the sticker keyboard with the stored sticker packs. */
@RunWith(ProcessPerTest.class)
public class StickerKeyboardFragmentTest {
    private static final int STICKERS = 3;

    @Test
    public void theStickerButtonShowsTheStoredPacksItOffers() {
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice");
        // The two packs the keyboard offers, and one it doesn't. The icons' address refuses.
        pack("126361870881943", "Cats");
        pack("350357561732812", "Dogs");
        pack("999", "Birds");

        ThreadViewActivity activity = openThread("ONE_TO_ONE:100002", "Alice");
        composerButton(activity, STICKERS).performClick();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> find(screen, "Cats") != null && find(screen, "Dogs") != null);

        assertNotNull(find(screen, "Cats"));
        assertNotNull(find(screen, "Dogs"));
        assertNull(find(screen, "Birds"));
    }

    private static void pack(String id, String name) {
        store("sticker_packs", "sticker_pack_id", id, "thumbnail_url", "http://127.0.0.1:9/" + id + ".png", "name", name);
    }
}
