package app.mlite;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing of the rows of the share screen's lists; one instance is shared by the lists. */
public final class ShareItemDecoration extends RecyclerView.ItemDecoration {
    public static ShareItemDecoration instance;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = DpUtils.dpToPx(view.getResources(), 4);
        outRect.set(0, space, 0, space);
    }
}
