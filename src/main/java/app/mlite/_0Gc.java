package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView scroll listener under the method names the contact list uses:
 * handleScrollStateChanged is called for scroll state changes, handleScrolled for scrolls.
 */
public abstract class _0Gc extends RecyclerScrollListener {
    public void handleScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public void handleScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        handleScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        handleScrolled(recyclerView, dx, dy);
    }
}
