package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutManagerUtil {
    /**
     * Disables item prefetch on the layout manager, then sets it on the given recycler view
     */
    public static void resetAndSetLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // Work is done only when prefetch is still on, so repeat calls do nothing before
        // setLayoutManager.
        if (layoutManager.isItemPrefetchEnabled()) {
            layoutManager.setItemPrefetchEnabled(false);
        }
        recyclerView.setLayoutManager(layoutManager);
    }
}
