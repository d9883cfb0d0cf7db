package app.mlite;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The conversation's message list, which the composer scrolls to the newest message after a send. */
public final class ScrollTarget {
    public final RecyclerView recyclerView;

    public ScrollTarget(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Scrolls to the newest item of the list. */
    public void scrollToBottom() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // A reversed list (newest first, drawn from the bottom) has its newest item at 0.
            boolean reversed = layoutManager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) layoutManager).getReverseLayout();
            recyclerView.scrollToPosition(reversed ? 0 : adapter.getItemCount() - 1);
        }
    }
}
