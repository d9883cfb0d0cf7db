/*
 * Builds one square, clickable swatch for each entry of BrushToolController.COLORS in a centred
 * row; a tap sets that colour on whichever controller is attached at that moment.
 */
package com.ralteria.mlite.mediaedit.brushtool.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.mlite.BrushToolController;

/** The brush's colours, one swatch each, along the bottom of the editor. */
public final class BrushToolControlLayout extends LinearLayout {
    public BrushToolController controller;

    public BrushToolControlLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Swatches are 32dp and their margins a quarter of that; at density 2 this gives 64 px
        // squares with 16 px on every side.
        int size = Math.round(32 * context.getResources().getDisplayMetrics().density);
        int margin = size / 4;
        for (int color : BrushToolController.COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                // The controller is read when the swatch is tapped, so it may be set after
                // construction; until then taps do nothing.
                if (this.controller != null) {
                    this.controller.color = color;
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(swatch, params);
        }
    }
}
