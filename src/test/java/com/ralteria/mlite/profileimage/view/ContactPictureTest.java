package com.ralteria.mlite.profileimage.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The contacts tab loads each contact's profile picture from its URL into the contact's avatar. */
@RunWith(ProcessPerTest.class)
public class ContactPictureTest {
    @Test
    public void theContactsTabShowsTheContactsPictures() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] picture = png.toByteArray();
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            boolean known = exchange.getRequestURI().getPath().equals("/bob.png");
            exchange.sendResponseHeaders(known ? 200 : 404, known ? picture.length : -1);
            if (known) {
                exchange.getResponseBody().write(picture);
            }
            exchange.close();
        });
        server.start();
        try {
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            signIn();
            store("contact", "contact_user_id", "300", "name", "Bob Stone", "profile_picture_url", host + "/bob.png");
            store("contact", "contact_user_id", "301", "name", "Carol King", "profile_picture_url", host + "/gone.png");
            View screen = launch().getWindow().getDecorView();
            ((ViewPager2) screen.findViewById(R.id.main_pager)).setCurrentItem(1, false);
            waitFor(() -> find(screen, "Carol King") != null && asked.size() >= 2
                    && avatarOf(find(screen, "Bob Stone")).getDrawable() != null);
            assertNotNull(avatarOf(find(screen, "Bob Stone")).getDrawable());
            // A picture that the server doesn't have leaves the avatar empty.
            assertNull(avatarOf(find(screen, "Carol King")).getDrawable());
            assertEquals(2, asked.stream().filter(p -> p.equals("/bob.png") || p.equals("/gone.png")).distinct().count());
        } finally {
            server.stop(0);
        }
    }

    private static ProfileImage avatarOf(View name) {
        return ((View) name.getParent()).findViewById(R.id.contact_row_avatar);
    }
}
