package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutManagerUtil {
    /**
     * Disables item prefetch on the layout manager, then sets it on the given recycler view
     */
    public static void resetAndSetLayoutManager(RecyclerView recyclerView, LayoutDirectionHolder layoutManager) {
        // Work is done only when prefetch is still on, so repeat calls do nothing before
        // setLayoutManager.
        if (false != layoutManager.itemPrefetchEnabled) {
            layoutManager.itemPrefetchEnabled = false;
            // The observed prefetch count is reset so no stale count is used after prefetch is
            // turned off.
            layoutManager.prefetchMaxCountObserved = 0;
            RecyclerView recyclerView1 = layoutManager.recyclerView;
            // The attached view is notified only when the manager is already attached to one.
            if (recyclerView1 != null) {
                recyclerView1.A11.A05();
            }
        }
        recyclerView.setLayoutManager(layoutManager);
    }
}
