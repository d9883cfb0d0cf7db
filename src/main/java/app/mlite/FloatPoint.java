/*
 * A mutable point with float coordinates, both of which start at 0.
 */
package app.mlite;

public final class FloatPoint extends ShapeBase {
  public float x;
  public float y;
}
