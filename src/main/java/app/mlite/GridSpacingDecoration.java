/*
 * RecyclerView decoration that splits a fixed spacing across the columns of a grid and adds that
 * spacing below each item; for any other layout manager the offsets are left as passed in.
 */
package app.mlite;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final float spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    public GridSpacingDecoration(Context context) {
        this.spacing = (float)
                context.getResources().getDimensionPixelSize(2131165201);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int columnCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // Example: spacing 30, 3 columns, position 4 gives column 1 and gap 10, so left 10 and
            // right 10; column 0 gets left 0 and right 20. Each item's left plus right is
            // spacing×(columns−1)/columns, so every cell shrinks by the same width, and adding 0.5
            // before truncating rounds to the nearest pixel.
            int column = parent.getChildAdapterPosition(view) % columnCount;
            float gap = this.spacing / columnCount;

            outRect.left = (int) ((gap * column) + 0.5);
            outRect.right = (int) ((gap * (columnCount - column - 1)) + 0.5);
            outRect.bottom = (int) (this.spacing + 0.5);
        }
    }
}
