package app.mlite;

/**
 * Base of the plain geometry values (points, bounds) of the media editor.
 */
public abstract class ShapeBase {
}
