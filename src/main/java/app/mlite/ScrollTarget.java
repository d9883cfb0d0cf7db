package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

/** The conversation's message list, which the composer scrolls to the newest message after a send. */
public final class ScrollTarget {
    public final RecyclerView recyclerView;

    public ScrollTarget(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Scrolls to the last (newest) item of the list. */
    public void scrollToBottom() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
