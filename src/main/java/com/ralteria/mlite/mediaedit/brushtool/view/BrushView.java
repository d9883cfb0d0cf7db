/*
 * Forwards finger events to the attached BrushToolController and redraws, so the controller paints
 * its strokes in onDraw.
 */
package com.ralteria.mlite.mediaedit.brushtool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import app.mlite.BrushToolController;

/** A see-through view over the photo that the brush draws on with the finger. */
public final class BrushView extends View {
    public BrushToolController controller;

    public BrushView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.controller != null) {
            this.controller.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.controller == null) {
            // Without a controller the touch is declined and goes on to the views beneath.
            return false;
        }
        this.controller.onTouch(event.getActionMasked(), event.getX(), event.getY());
        invalidate();
        // Claiming the down event keeps the rest of the gesture coming to this view.
        return true;
    }
}
