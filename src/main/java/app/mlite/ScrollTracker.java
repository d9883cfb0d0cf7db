package app.mlite;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows which rows of a list are on screen while the list is resumed: the first and last
 * visible positions, updated on each scroll and each change of the adapter's rows. When new rows
 * come into view, the message notifications are refreshed (a thread that was seen needs none).
 */
public final class ScrollTracker {
    /** The screens that can be scrolled back to the top while they are tracked. */
    public final List<ScrollToTopListener> listeners = new ArrayList<>();
    public ViewGroup trackedView;
    public ListAdapterBase adapter;
    public int firstVisible = -1;
    public int lastVisible = -1;

    public final ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateFromView(ScrollTracker.this, recyclerView);
        }
    };

    public final DataObserver dataObserver = new DataObserver(() -> {
        ViewGroup view = trackedView;
        if (view instanceof RecyclerView) {
            updateFromView(this, (RecyclerView) view);
        }
    });

    static void updateFromView(ScrollTracker tracker, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            updateVisibleRange(tracker, recyclerView, first, recyclerView.getChildCount());
        }
    }

    /**
     * Records that count rows from first on are visible in the view. Rows that were not visible
     * before refresh the message notifications.
     */
    public static void updateVisibleRange(ScrollTracker tracker, ViewGroup view, int first, int count) {
        if (view != tracker.trackedView) {
            return;
        }
        int last = count > 0 && first >= 0 ? first + count - 1 : -1;
        boolean revealed = last >= 0 && (first < tracker.firstVisible || last > tracker.lastVisible);
        tracker.firstVisible = count > 0 ? first : -1;
        tracker.lastVisible = last;
        if (revealed) {
            MLiteMessageNotificationManager notificationManager = MLiteMessageNotificationManager.instance;
            notificationManager.executor.execute(() -> notificationManager.update(false, "thread_item_revealed"));
        }
    }
}
