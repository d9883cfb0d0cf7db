package app.mlite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a thin line under each row of a settings list, except under the last row of a section
 * (sectionCallback says which those are) and under spacing rows.
 */
public final class SectionDividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    public final float thickness;
    public SectionStyle sectionCallback;

    public SectionDividerDecoration(Context context) {
        this.thickness = Math.max(1f, context.getResources().getDisplayMetrics().density / 2);
        paint.setColor(0x1F000000);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null
                    || parent.getAdapter().getItemViewType(position) == SpacingRow.VIEW_TYPE) {
                continue;
            }
            if (sectionCallback != null && sectionCallback.isSectionEnd(position)) {
                continue;
            }
            float bottom = child.getBottom();
            canvas.drawRect(child.getLeft(), bottom - thickness, child.getRight(), bottom, paint);
        }
    }
}
