/*
 * Keeps the crop rectangle in the photo's own coordinates inside CropToolController and converts
 * through the image view's matrix both ways. Photo to view coordinates draws the frame and the
 * dimmed margins; view to photo coordinates feeds touches back to the controller. Every touch
 * triggers a redraw.
 */
package com.ralteria.mlite.mediaedit.croptool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.mlite.CropToolController;

/** Draws the crop frame over the photo shown in the image view (dimming what is cut away) and drags it. */
public final class CropOverlayView extends View {
    public final CropToolController controller;
    public final ImageView imageView;
    private final Paint dim = new Paint();
    private final Paint frame = new Paint();
    /**
     * Touch tolerance in view pixels (24dp); it is converted to photo units on each down event.
     */
    private final float slop;

    public CropOverlayView(Context context, CropToolController controller, ImageView imageView) {
        super(context);
        this.controller = controller;
        this.imageView = imageView;
        this.dim.setColor(0x99000000);
        this.frame.setColor(Color.WHITE);
        this.frame.setStyle(Paint.Style.STROKE);
        float density = context.getResources().getDisplayMetrics().density;
        this.frame.setStrokeWidth(2 * density);
        this.slop = 24 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF shown = new RectF(this.controller.rect);
        // Copied first, so mapping into view pixels leaves the controller's rect unchanged.
        this.imageView.getImageMatrix().mapRect(shown);
        // Four bands: full width above and below the frame, then left and right between its top
        // and bottom, so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), shown.top, this.dim);
        canvas.drawRect(0, shown.bottom, getWidth(), getHeight(), this.dim);
        canvas.drawRect(0, shown.top, shown.left, shown.bottom, this.dim);
        canvas.drawRect(shown.right, shown.top, getWidth(), shown.bottom, this.dim);
        canvas.drawRect(shown, this.frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix toPhoto = new Matrix();
        this.imageView.getImageMatrix().invert(toPhoto);
        float[] point = {event.getX(), event.getY()};
        toPhoto.mapPoints(point);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // With the photo shown at twice its size, a 48 px slop becomes 24 photo pixels.
            this.controller.startDrag(point[0], point[1], toPhoto.mapRadius(this.slop));
        } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // ACTION_UP also drags, so the finger's final position is applied.
            this.controller.drag(point[0], point[1]);
        }
        invalidate();
        // Always true, so every event of the gesture arrives here.
        return true;
    }
}
