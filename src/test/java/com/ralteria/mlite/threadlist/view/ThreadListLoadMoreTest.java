package com.ralteria.mlite.threadlist.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import app.mlite.AnalyticsEvent2;
import app.mlite.AnalyticsLoggerFactory;
import app.mlite.DateLabelFormatter;
import app.mlite.ThreadListLoader;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The conversation list shows each conversation's time, and asks for more conversations once a row
 * near its end is shown; the fetched ones raise the number of rows it shows.
 */
@RunWith(ProcessPerTest.class)
public class ThreadListLoadMoreTest {
    @Test
    public void rowsShowTheirTimeAndTheLastRowsLoadMoreConversationsOnce() {
        signIn();
        long yesterday = System.currentTimeMillis() - 86_400_000L;
        store("threads", "thread_key", "ONE_TO_ONE:200", "thread_name", "Alice", "snippet_timestamp_ms", yesterday);
        store("threads", "thread_key", "ONE_TO_ONE:300", "thread_name", "Bob", "snippet_timestamp_ms", 1000L);
        MainActivity activity = launch();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> find(screen, "Bob") != null);
        List<AnalyticsEvent2> loadMore = loadMoreEvents();
        // Both rows are within ten of the end: the first one bound asks from the last row, the
        // second does not ask again.
        assertEquals(1, loadMore.size());
        assertEquals(1, loadMore.get(0).fields.get("current_position"));
        assertNotNull(find(screen, DateLabelFormatter.formatRelativeDate(yesterday)));
        // The first load shows up to 2147483646 rows; the two fetched raise it to the most there is.
        waitFor(() -> ThreadListLoader.current.state.limit == Integer.MAX_VALUE);
        assertEquals(Integer.MAX_VALUE, ThreadListLoader.current.state.limit);
    }

    private static List<AnalyticsEvent2> loadMoreEvents() {
        List<AnalyticsEvent2> found = new ArrayList<>();
        synchronized (AnalyticsLoggerFactory.loggedEvents) {
            for (AnalyticsEvent2 event : AnalyticsLoggerFactory.loggedEvents) {
                if ("mlite_thread_list_load_more".equals(event.event.name)) {
                    found.add(event);
                }
            }
        }
        return found;
    }
}
