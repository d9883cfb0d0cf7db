package app.mlite;

/**
 * A color pair used to render a gradient.
 */
public final class GradientPair {
  /**
   * Replaced by the array passed to the constructor.
   */
  public int[] colors = new int[0];

  public GradientPair(int[] colors) {
    this.colors = colors;
  }
}
