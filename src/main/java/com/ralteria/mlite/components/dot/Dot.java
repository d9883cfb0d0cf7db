/*
 * Draws a filled anti-aliased circle whose measured width and height both equal a diameter
 * resolved from a DotSize. Each constructor starts at MEDIUM. The color and size setters skip work
 * when the value is unchanged.
 */
package com.ralteria.mlite.components.dot;

import app.mlite.DotSize;
import app.mlite.DotSizeResolver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Dot extends View {
  public DotSize size;
  public int diameterPx;

  public int color;
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Dot(Context context) {
    super(context);
    setSize(DotSize.MEDIUM);
  }

  public Dot(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSize(DotSize.MEDIUM);
  }

  public Dot(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setSize(DotSize.MEDIUM);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Ignores the parent's measure specs and always takes the diameter.
    setMeasuredDimension(diameterPx, diameterPx);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    final float radius = diameterPx / 2f;
    // Centres the circle in its square, so a 24 px dot has centre (12, 12) and radius 12.
    canvas.drawCircle(radius, radius, radius, paint);
  }

  public void setColor(int color) {
    if (color != this.color) {
      this.color = color;
      paint.setColor(color);
      invalidate();
    }
  }

  public void setSize(DotSize size) {
    // size must be non-null. On the first call this.size is null, so the diameter is always
    // resolved.
    if (!size.equals(this.size)) {
      this.size = size;
      this.diameterPx = DotSizeResolver.resolve(getResources(), size);
      // A size change alters the measured size, so it needs a layout pass, while a color change
      // only needs a redraw.
      requestLayout();
    }
  }
}
