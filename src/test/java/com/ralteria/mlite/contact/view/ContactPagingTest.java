package com.ralteria.mlite.contact.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.fblibraries.graph.GraphServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The contacts tab pages the user's contacts from the graph server: the first page shows, and
 * scrolling to its end brings the rest.
 */
@RunWith(ProcessPerTest.class)
public class ContactPagingTest {
    @Test
    public void thePeopleTabShowsTheFirstPageAndScrollingBringsTheRest() throws Exception {
        GraphServerStandIn graph = GraphServerStandIn.start(0);
        try {
            System.setProperty("mlite.graph.url", graph.url());
            for (int i = 1; i <= 20; i++) {
                graph.contact(String.valueOf(300 + i), String.format("Person %02d", i));
            }
            graph.session("token-1", "100001");
            signIn();
            View screen = launch().getWindow().getDecorView();
            ((ViewPager2) screen.findViewById(R.id.main_pager)).setCurrentItem(1, false);
            waitFor(() -> find(screen, "Person 01") != null);
            RecyclerView list = listOf(find(screen, "Person 01"));
            // The list's layout and its first scroll event each ask for a page: the second page
            // may already be there, so only that the rest comes is checked.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(find(screen, "Person 15"));

            waitFor(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return find(screen, "Person 20") != null;
            });
            assertNotNull(find(screen, "Person 20"));
        } finally {
            graph.stop();
            System.clearProperty("mlite.graph.url");
        }
    }

    private static RecyclerView listOf(View row) {
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return (RecyclerView) row;
    }
}
