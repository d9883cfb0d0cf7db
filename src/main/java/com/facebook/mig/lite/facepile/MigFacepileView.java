/*
 * Draws a row of circular faces from a list of bitmaps. The size and spacing come from a
 * FacepileParams object. Each setter stores its value and asks for a redraw; setFaces and
 * setParams also request a new layout, because the measured size depends on them. onMeasure sizes
 * the row from the face count and the params. onDraw draws the faces left to right, so each later
 * face sits over the one before it.
 */
package com.facebook.mig.lite.facepile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.mlite.FacepileParams;
import app.mlite.ThemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A row of round faces that overlap; each face after the first is cut out from the one before it
 * by a ring in the background colour. A missing face shows the placeholder, or a plain disc when
 * there is none.
 */
public class MigFacepileView extends View {
    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * Starts empty rather than null, so measuring and drawing work before setFaces is called.
     */
    private List<Bitmap> faces = Collections.emptyList();
    private Bitmap placeholder;
    private FacepileParams params;

    public MigFacepileView(Context context) {
        this(context, null);
    }

    public MigFacepileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both colours are read from the scheme once, at construction.
        cutoutPaint.setColor(ThemeManager.getColorScheme(context).getBackgroundColor());
        discPaint.setColor(ThemeManager.getColorScheme(context).getHintTextColor());
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        // These defaults apply until setParams is called: 40 dp rounded to pixels, and zeros for
        // the other two arguments.
        params = new FacepileParams(0, 0, size);
    }

    public void setPlaceholder(Bitmap placeholder) {
        this.placeholder = placeholder;
        invalidate();
    }

    public void setParams(FacepileParams params) {
        this.params = params;
        requestLayout();
        invalidate();
    }

    public void setFaces(List<Bitmap> faces) {
        // A null list becomes empty. A non-null list is copied, so later edits by the caller do
        // not change what is measured or drawn.
        this.faces = faces == null ? Collections.<Bitmap>emptyList() : new ArrayList<>(faces);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = faces.size();
        int size = params.faceSizePx;
        // With 3 faces, size 80 and spacing 8, the width is 3*80 + 2*8 = 256. A negative spacing
        // shrinks the width and makes neighbouring circles overlap.
        int width = count == 0 ? 0 : count * size + (count - 1) * params.spacingPx;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = params.faceSizePx;
        float radius = size / 2f;
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < faces.size(); i++) {
            // With padding 0, size 80 and spacing 8, the second centre is at 1*88 + 40 = 128.
            float cx = getPaddingLeft() + i * (size + params.spacingPx) + radius;
            if (i > 0 && params.cutoutPx > 0) {
                // This ring is drawn before the face, in the background colour and cutoutPx wider
                // than the face. It paints over the edge of the previous face, and the face drawn
                // next covers the ring's middle.
                canvas.drawCircle(cx, cy, radius + params.cutoutPx, cutoutPaint);
            }
            // A null entry falls back to the placeholder, and a plain disc in the hint colour is
            // drawn when that is null too.
            Bitmap face = faces.get(i) != null ? faces.get(i) : placeholder;
            if (face == null) {
                canvas.drawCircle(cx, cy, radius, discPaint);
                continue;
            }
            BitmapShader shader = new BitmapShader(face, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Scaling so that the shorter side equals size fills the circle by cropping the longer
            // side. A 200 x 100 bitmap at size 80 gets scale 0.8 and becomes 160 x 80.
            float scale = size / (float) Math.min(face.getWidth(), face.getHeight());
            matrix.setScale(scale, scale);
            // Shifts the scaled bitmap so its centre lands on (cx, cy); the 160 px wide example
            // starts at cx - 80.
            matrix.postTranslate(cx - face.getWidth() * scale / 2f, cy - face.getHeight() * scale / 2f);
            shader.setLocalMatrix(matrix);
            facePaint.setShader(shader);
            // The circle limits the shader to a round face. CLAMP tiling extends the bitmap's edge
            // pixels past its bounds.
            canvas.drawCircle(cx, cy, radius, facePaint);
        }
    }
}
