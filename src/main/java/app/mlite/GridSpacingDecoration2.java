/*
 * Item decoration that spreads a fixed horizontal gap across the columns of a grid and puts the
 * full gap below each cell.
 */
package app.mlite;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration2(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Applies only to a GridLayoutManager; with any other layout manager, rect is left unchanged.
     * The column is the adapter position mod the span count, and perSpan uses integer division.
     * For example, spacing 12 with 3 spans gives perSpan 4, so columns 0, 1 and 2 get left/right
     * offsets of 0/8, 4/4 and 8/0.
     */
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        RecyclerView.LayoutManager layoutDirectionHolder = recyclerView.getLayoutManager();
        if (layoutDirectionHolder instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutDirectionHolder).getSpanCount();
            int childPosition = recyclerView.getChildAdapterPosition(view) % spanCount;
            int totalSpacing = this.spacing;
            int perSpan = totalSpacing / spanCount;
            rect.left = childPosition * perSpan;
            rect.right = (spanCount - childPosition - 1) * perSpan;
            rect.bottom = totalSpacing;
        }
    }
}
