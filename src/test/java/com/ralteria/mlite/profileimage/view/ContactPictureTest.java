/*
 * Opens the contacts page of the main pager and waits until both contacts from the graph server
 * are listed and both pictures have been requested. Contact 300 has a PNG on the server and ends
 * up with an avatar drawable. Contact 301 has no picture and keeps an empty avatar.
 */
package com.ralteria.mlite.profileimage.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.facebook.fblibraries.graph.GraphServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The contacts tab loads each contact's profile picture, from the URL that the graph server's
 * contact page gives, into the contact's avatar.
 */
@RunWith(ProcessPerTest.class)
public class ContactPictureTest {
    @Test
    public void theContactsTabShowsTheContactsPictures() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 bitmap encoded as PNG bytes for the server to return for contact 300.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        GraphServerStandIn graph = GraphServerStandIn.start(0);
        try {
            System.setProperty("mlite.graph.url", graph.url());
            graph.session("token-1", "100001");
            graph.contact("300", "Bob Stone");
            graph.picture("300", png.toByteArray());
            // No picture is registered for 301.
            graph.contact("301", "Carol King");
            signIn();
            View screen = launch().getWindow().getDecorView();
            ((ViewPager2) screen.findViewById(R.id.main_pager)).setCurrentItem(1, false);
            // All three conditions must hold at once: Carol is listed, both pictures were asked
            // for, and Bob's avatar has loaded.
            waitFor(() -> find(screen, "Carol King") != null && graph.picturesAsked.containsAll(List.of("300", "301"))
                    && avatarOf(find(screen, "Bob Stone")).getDrawable() != null);
            assertNotNull(avatarOf(find(screen, "Bob Stone")).getDrawable());
            // Asked for, a picture that the server doesn't hold leaves the avatar empty.
            assertTrue(graph.picturesAsked.contains("301"));
            assertNull(avatarOf(find(screen, "Carol King")).getDrawable());
        } finally {
            graph.stop();
            System.clearProperty("mlite.graph.url");
        }
    }

    /**
     * The avatar is found through the name's parent row, so a name and its avatar must share one
     * parent view.
     */
    private static ProfileImage avatarOf(View name) {
        return ((View) name.getParent()).findViewById(R.id.contact_row_avatar);
    }
}
