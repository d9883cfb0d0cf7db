/*
 * Inflates the given layout and sets up its story_tray_recycler_view as a horizontal, non-reversed
 * list with the theme's surface color as background. The constructor throws IllegalStateException
 * when the layout lacks that view.
 */
package app.mlite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class StoriesViewHolder extends ListViewHolder {
    /**
     * This field initializer runs after super() has inflated itemView, so the lookup sees the
     * inflated layout; it yields null when the id is absent.
     */
    public final RecyclerView recyclerView = ((RecyclerView) this.itemView.findViewById(R.id.story_tray_recycler_view));

    public StoriesViewHolder(ViewGroup parent, int resource) {
        super(LayoutInflater.from(parent.getContext()).inflate(resource, parent, false));
        Context context = parent.getContext();
        if (this.recyclerView != null) {
            parent.getContext();
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in normal,
            // non-reversed order.
            LayoutManagerUtil.resetAndSetLayoutManager(this.recyclerView, new LinearLayoutManager(context, 0, false));
            parent.getContext();
            ViewHelper.setBackground(this.recyclerView, new ColorDrawable(ThemeManager.get(context).getSurfaceColor()));
            return;
        }
        throw new IllegalStateException("Stories and active now view is expected to have a container");
    }
}
