package com.ralteria.mlite.contact.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.Screens.LocalServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The contacts tab pages its list from the graph server: when its end is in view it asks for the
 * next page of 15 contacts.
 */
@RunWith(ProcessPerTest.class)
public class ContactPagingTest {
    @Test
    public void theEndOfTheContactListAsksTheServerForTheNextPage() throws Exception {
        try (LocalServer server = new LocalServer("mlite.graph.url", "", "{}")) {
            signIn();
            store("contact", "contact_user_id", "300", "name", "Bob Stone");
            View screen = launch().getWindow().getDecorView();
            ((ViewPager2) screen.findViewById(R.id.main_pager)).setCurrentItem(1, false);
            waitFor(() -> find(screen, "Bob Stone") != null);
            waitFor(() -> pages(server).findAny().isPresent());
            String request = pages(server).findFirst().get();
            assertTrue(request, request.contains("action_type=7"));
            assertTrue(request, !request.contains("cursor="));
        }
    }

    /** The requests for a page of 15 contacts, decoded. */
    private static Stream<String> pages(LocalServer server) {
        return server.requests.stream().map(r -> URLDecoder.decode(r, StandardCharsets.UTF_8)).filter(r -> r.contains("count=15"));
    }
}
