package app.mlite;

/** A surface that a camera draws its frames into. */
public interface RenderTarget {
}
