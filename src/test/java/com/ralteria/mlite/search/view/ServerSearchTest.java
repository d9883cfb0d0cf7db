package com.ralteria.mlite.search.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.facebook.fblibraries.graph.GraphServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Search asks the graph server too: a conversation that only the server holds shows; no match shows the empty state. */
@RunWith(ProcessPerTest.class)
public class ServerSearchTest {
    @Test
    public void aNameOnlyTheServerHoldsIsFoundAndNoMatchShowsTheEmptyState() throws Exception {
        GraphServerStandIn graph = GraphServerStandIn.start(0);
        try {
            System.setProperty("mlite.graph.url", graph.url());
            graph.contact("301", "Bob Stone");
            graph.contact("302", "Carol King");
            graph.conversation("900", "Hiking club", "301", "302");
            graph.session("token-1", "100001");
            signIn();
            View screen = launch().getWindow().getDecorView();
            ((ViewPager2) screen.findViewById(R.id.main_pager)).setCurrentItem(1, false);
            // No contact is stored locally, so this name appearing shows that the contact list
            // came from the graph server.
            waitFor(() -> find(screen, "Bob Stone") != null);
            View results = screen.findViewById(R.id.contact_fragment_container);
            EditText search = screen.findViewById(R.id.search_bar_edit_text);

            search.setText("hik");
            waitFor(() -> find(results, "Hiking club") != null);
            assertNotNull(find(results, "Hiking club"));

            // The new text replaces "hik" without clearing first, and the earlier result must then
            // be gone from the container.
            search.setText("zzz");
            waitFor(() -> find(results, "No results") != null);
            assertNotNull(find(results, "No results"));
            assertEquals(null, find(results, "Hiking club"));
        } finally {
            graph.stop();
            System.clearProperty("mlite.graph.url");
        }
    }
}
