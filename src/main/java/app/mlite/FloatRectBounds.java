/*
 * A mutable float rectangle: the constructor sets the four edges but leaves width and height at 0,
 * and EMPTY is a single static RectF shared by every user.
 */
package app.mlite;

import android.graphics.RectF;

public final class FloatRectBounds extends ShapeBase {

  public FloatRectBounds(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public float left;
  public float top;
  public float right;
  public float bottom;
  public float width;
  public float height;
  public static final RectF EMPTY = new RectF();
}
