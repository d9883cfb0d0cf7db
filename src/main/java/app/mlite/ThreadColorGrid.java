/*
 * Builds a vertical layout of horizontal rows, four swatches to a row, with one oval view per
 * colour of ThreadColors.PALETTE in palette order. The swatch whose colour equals selectedColor
 * gets a dark ring, and tapping any swatch passes its colour, with null as the second argument, to
 * the listener.
 */
package app.mlite;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Builds the grid of conversation colours: a round swatch per colour, the selected one ringed. */
public final class ThreadColorGrid {
    private static final int COLUMNS = 4;

    private ThreadColorGrid() {
    }

    public static View build(Context context, int selectedColor, ColorSelectionListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        // Density-scaled sizes truncated by the cast: at density 2.0 a swatch is 96 px and a
        // margin 16 px, and the grid's padding is twice the margin.
        int size = (int) (48 * density);
        int margin = (int) (8 * density);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        LinearLayout row = null;
        for (int i = 0; i < ThreadColors.PALETTE.length; i++) {
            // A row opens at indices 0, 4, 8 and so on, so the twelve-colour palette fills three
            // rows; index 0 opens a row, so row is set before the first addView.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int color = ThreadColors.PALETTE[i];
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(color);
            // The comparison includes alpha, so a selectedColor outside the palette rings no
            // swatch.
            if (color == selectedColor) {
                swatch.setStroke((int) (3 * density), 0xFF050505);
            }
            View button = new View(context);
            button.setBackground(swatch);
            // Alpha is masked off: 0xFF0084FF is described as "#0084FF".
            button.setContentDescription(String.format("#%06X", color & 0xFFFFFF));
            button.setOnClickListener(v -> listener.onColorSelected(color, null));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(button, params);
        }
        return grid;
    }
}
